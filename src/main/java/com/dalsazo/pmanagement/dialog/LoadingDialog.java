/*
 * Keeps one loading dialog in a static field. create builds and shows a dialog, and close
 * dismisses one only when that is still possible. LoadDialog uses the same two helpers for its own
 * separate instance.
 */
package com.dalsazo.pmanagement.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;

/**
 * The app-wide "please wait" dialog: one at a time, shown with a message and dismissed from
 * anywhere on the main thread. Dismissing when nothing is shown does nothing.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void showLoading(Context context, String message) {
        // Closing the old dialog first keeps at most one dialog tracked by this field.
        dismissLoading();
        dialog = create(context, message);
    }

    public static void dismissLoading() {
        close(dialog);
        dialog = null;
    }

    /**
     * Shows a new loading dialog. Back closes it; a touch outside does not.
     */
    static Dialog create(Context context, String message) {
        Dialog loading = new Dialog(context);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(R.layout.dialog_loading);
        TextView text = loading.findViewById(R.id.loading_text);
        text.setText(message);
        // Back still cancels the dialog because it stays cancelable; the static field then still
        // holds it, and a later close sees that it is not showing and does nothing.
        loading.setCanceledOnTouchOutside(false);
        loading.show();
        return loading;
    }

    /**
     * A dialog whose activity is finishing or gone was already removed with its window, so only
     * a live one is dismissed.
     */
    static void close(Dialog loading) {
        if (loading == null || !loading.isShowing()) {
            return;
        }
        // When no owner activity is known, the dialog is dismissed without this check.
        Activity owner = loading.getOwnerActivity();
        if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
            return;
        }
        loading.dismiss();
    }
}
