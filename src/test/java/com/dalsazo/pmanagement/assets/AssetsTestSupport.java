/*
 * Helpers shared by the asset-area tests: reaching a workbench tile as a signed-in worker, waiting
 * for list rows, clicking inside rows or on a text, picking the approving leader and answering a
 * dialog. Every click helper calls ClickUtils.isFastClick(View.NO_ID, 0) and then idles the main
 * looper. Each helper therefore returns after the click's immediate effects have run, and the
 * caller can assert at once.
 */
package com.dalsazo.pmanagement.assets;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.utils.ClickUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the asset, transfer and requisition tests share: the app opened from its start as a seed
 * worker up to a workbench tile, list rows, the leader picker and the QR scanner fed with a picture
 * of a code made here.
 */
abstract class AssetsTestSupport extends AppTestSupport {

    /** 王五 (仓储部), the leader the applications name; 张三 (PHONE) applies. */
    static final String PHONE3 = "13800000003";

    /** Splash → main (the worker signed in) → 工作台 → the tile labelled label. */
    static <T extends Activity> T openTile(String phone, String label) throws Exception {
        storeSession(phone, PASSWORD);
        // Clearing the company list lets the wait below detect main's fresh load. A list left over
        // from an earlier step would satisfy it at once.
        AppSettings.setCompanyList(null);
        Activity main = next(launch(StartActivity.class, null));
        waitFor(() -> AppSettings.getCompanyList() != null);
        click(main, R.id.tv_main);
        RecyclerView grid = main.findViewById(R.id.rv_main);
        row(grid, 0);
        clickText(grid, label);
        return next(main);
    }

    /** Lays the view out as on a tall screen, so its lists make their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The list's rows once it shows count of them. */
    static RecyclerView rows(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        // Requires exactly count, not at least count, so it also confirms that a filter has
        // narrowed the list.
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == count);
        return list;
    }

    static void clickIn(View root, int id) {
        ClickUtils.isFastClick(View.NO_ID, 0);
        root.findViewById(id).performClick();
        // Running the work the click posted lets callers assert straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view showing exactly text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        layout(root);
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        ClickUtils.isFastClick(View.NO_ID, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 审批领导: the leader panel, the name searched, its row picked. */
    static void pickLeader(Activity activity, String name) {
        click(activity, R.id.layout_leader);
        type(activity, R.id.et_contacts, name);
        View contacts = activity.findViewById(R.id.rv_contacts);
        // Lays the list out on every poll, since rows are made only by layout, and waits until one
        // of them shows the name.
        waitFor(() -> {
            layout(contacts);
            return find(contacts, name) != null;
        });
        clickText(contacts, name);
    }

    /** The showing dialog's text typed into inputId, then its tv_sure. */
    static void answerDialog(int inputId, String text) {
        // Uses the most recently shown dialog, so call it while the wanted dialog is the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(inputId)).setText(text);
        clickIn(dialog.getWindow().getDecorView(), R.id.tv_sure);
    }
}
