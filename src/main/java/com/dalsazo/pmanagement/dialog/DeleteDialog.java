/*
 * Confirmation dialog whose title, message and confirm label are supplied by the caller. Its views
 * are looked up directly with findViewById rather than through bound fields.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;

/**
 * Asks the user to confirm a destructive action. Cancel only closes it; the confirm button closes
 * it and tells the listener.
 */
public class DeleteDialog extends BaseDialog {

    public interface OnDeleteConfirmListener {
        /**
         * Receives -1 from this dialog.
         */
        void onDeleteConfirm(int position);
    }

    private final String title;
    private final String message;
    private final String confirmText;
    /**
     * Must be non-null, because the confirm button calls it without a check.
     */
    private final OnDeleteConfirmListener listener;

    public DeleteDialog(Context context, String title, String message, String confirmText,
                        OnDeleteConfirmListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        TextView sure = findViewById(R.id.tv_sure);
        sure.setText(confirmText);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the listener runs.
            dismiss();
            // The dialog is not tied to a list row, so no position is reported.
            listener.onDeleteConfirm(-1);
        });
    }
}
