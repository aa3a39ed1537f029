/*
 * Opens ops screens the way the app does, through the splash, the main screen and a workbench
 * tile, for any seed worker. openTile finds the tile by the GridItem's text resource id. The row
 * helpers read or tap a list immediately, without waiting, so callers first poll rows with
 * waitFor. PHONE2 lets a test sign in as the second seed worker.
 */
package com.dalsazo.pmanagement.ops2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.adapter.MainAdapter;
import com.dalsazo.resid.model.GridItem;

/** Screens of the ops slice opened as the app opens them: splash → main → a workbench tile. */
public abstract class OpsSupport extends AppTestSupport {

    /** Seed worker 李四 (no dispatch right). */
    public static final String PHONE2 = "13800000002";

    /** Signs the seed worker in and goes through the splash to the main screen. */
    protected static MainActivity main(String phone) throws Exception {
        // Uses the shared PASSWORD for whichever phone is passed, and returns the MainActivity the
        // splash started.
        storeSession(phone, PASSWORD);
        return next(launch(StartActivity.class, null));
    }

    /** Taps the workbench tile with this text and returns the screen it opens. */
    protected static <T extends Activity> T openTile(MainActivity main, int textRes) {
        click(main, R.id.tv_main);
        RecyclerView grid = main.findViewById(R.id.rv_main);
        MainAdapter adapter = (MainAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Compares the GridItem's text resource id from the adapter, so the match does not
            // depend on the text shown in the row.
            if (((GridItem) adapter.get(i)).getTextResId() == textRes) {
                // Clicks the row view itself, unlike OpsTestSupport, which clicks its rootview
                // child.
                row(grid, i).performClick();
                return next(main);
            }
        }
        throw new AssertionError("no tile " + main.getString(textRes));
    }

    protected static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Returns 0 while no adapter is set, so waitFor(rows(...) == n) can start polling before
        // the list is ready.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the view `id` in row `position` of the list `listId`. */
    protected static String rowText(Activity activity, int listId, int position, int id) {
        return ((TextView) row(activity.findViewById(listId), position).findViewById(id)).getText().toString();
    }

    protected static void clickRow(Activity activity, int listId, int position, int id) {
        View row = row(activity.findViewById(listId), position);
        // The target may be the row's own root or a child of it. The row must already be laid out,
        // because there is no wait here.
        View target = row.getId() == id ? row : row.findViewById(id);
        assertNotNull(target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean shown(Activity activity, int id) {
        // Checks only this view's own visibility, not its ancestors'. An id missing from the
        // layout throws a NullPointerException.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Finds a view of the type in the tree, or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        // A depth-first search that checks the root first, then each child in order, and returns
        // the first view of the type, or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
