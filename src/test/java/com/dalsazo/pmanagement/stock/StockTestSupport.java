/*
 * Helpers shared by the stock tests to reach screens the way a user does and to wait for
 * asynchronous loads. openTile builds on workbench, which stores a session before launching the
 * splash screen so that MainActivity comes up signed in. rows, clickIn, dialog and find then
 * locate and tap views inside lists and dialogs. The helpers are static and keep no state of their
 * own; they idle the Robolectric main looper after taps and use waitFor from the base class to
 * poll for results.
 */
package com.dalsazo.pmanagement.stock;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.utils.ClickUtils;

import org.robolectric.shadows.ShadowDialog;

/** The stock and purchase screens opened as the app opens them: splash → main → a workbench tile. */
public abstract class StockTestSupport extends AppTestSupport {

    /** Seed worker 王五 (orders goods; 张三 approves). */
    static final String PHONE_WANG = "13800000003";

    /** Splash → main with the worker's session → 工作台 → the tile labelled labelRes. */
    static <T extends Activity> T openTile(String phone, int labelRes) throws Exception {
        MainActivity main = workbench(phone);
        // The tile's label need not take clicks itself, so find climbs from the matching text to
        // its nearest clickable parent.
        View tile = find(main.findViewById(R.id.rv_main), main.getString(labelRes), true);
        assertNotNull("no tile", tile);
        tile.performClick();
        // next returns the activity that the tap on the tile started.
        return next(main);
    }

    /** Splash → main with the worker's session → 工作台. */
    static MainActivity workbench(String phone) throws Exception {
        // The session is stored before launch, so the splash goes on to main with this worker
        // signed in.
        storeSession(phone, PASSWORD);
        MainActivity main = next(launch(StartActivity.class, null));
        // tv_main switches main to the workbench tab that holds the tiles.
        click(main, R.id.tv_main);
        return main;
    }

    /** Waits for the list to hold `count` rows. */
    static RecyclerView rows(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        // Both must hold: the list is on screen and has exactly count rows, so a list that loads
        // more or fewer rows keeps the wait going.
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps a view of row `position` (not taken for a double click). */
    static void clickIn(RecyclerView list, int position, int viewId) {
        // This call with NO_ID and time 0 comes before every tap, so the app's fast-click guard
        // does not treat the tap as following a recent click.
        ClickUtils.isFastClick(View.NO_ID, 0);
        row(list, position).findViewById(viewId).performClick();
        // Idling runs whatever the tap posted, such as showing a dialog or starting a request,
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog of that type. */
    static <D extends Dialog> D dialog(Class<D> type) {
        // getShownDialogs also keeps dialogs that were shown earlier, so isShowing is checked too;
        // the first match in that list wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view showing text (or, clickable, its nearest clickable parent). */
    static View find(View root, String text, boolean clickable) {
        // The text must match exactly, as a whole string.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            while (clickable && !view.isClickable()) view = (View) view.getParent();
            return view;
        }
        if (root instanceof ViewGroup) {
            if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                    && ((RecyclerView) root).getAdapter().getItemCount() > 0) row((RecyclerView) root, 0);
            ViewGroup group = (ViewGroup) root;
            // The search is depth-first in child order: the first match is returned, and null
            // means no view in the tree shows the text.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, clickable);
                if (found != null) return found;
            }
        }
        return null;
    }
}
