/*
 * Helpers for Robolectric tests of the ops screens, built on AppTestSupport's storeSession,
 * launch, next, click, row and waitFor. openTile goes from the splash through the main screen's
 * workbench grid to one tile's screen. clickRow, clickAddPhoto and pickAlbumPhoto tap something
 * and then idle the main looper, so that whatever the tap posted has run before the caller
 * asserts. pickAlbumPhoto expects the photo dialog to be open already, and answers the album
 * intent with a JPEG it writes itself.
 */
package com.dalsazo.pmanagement.ops;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * What the ops screens' tests share: the way in from the workbench, list rows, the QR scanner fed
 * with a picture of a code made here, and a photo picked from the album.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class OpsTestSupport extends AppTestSupport {

    /** Splash → main (seed worker 张三 signed in) → 工作台 → the tile labelled labelRes. */
    protected <T extends Activity> T openTile(int labelRes) throws Exception {
        // The session is stored before StartActivity is launched, and next returns the
        // MainActivity that the splash started.
        storeSession(PHONE, PASSWORD);
        MainActivity main = next(launch(StartActivity.class, null));
        // Taps tv_main so that the workbench grid rv_main is the page being read.
        click(main, R.id.tv_main);
        RecyclerView grid = main.findViewById(R.id.rv_main);
        String label = main.getString(labelRes);
        // Tiles are matched by the text shown in grid_tv, not by resource id. If no tile's text
        // equals the label, the loop ends in the AssertionError below.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = row(grid, i);
            if (label.equals(((TextView) tile.findViewById(R.id.grid_tv)).getText().toString())) {
                // The click goes to the tile's rootview child, not to the row itself. next(main)
                // returns the activity that this click started, typed as T by the caller.
                tile.findViewById(R.id.rootview).performClick();
                return next(main);
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Taps the button of row `position` once the list has loaded. */
    protected static void clickRow(Activity activity, int listId, int position, int buttonId) {
        RecyclerView list = activity.findViewById(listId);
        // Polls until the list is visible and holds more than position items, so position 0 needs
        // at least one row. Tapping any earlier could reach a row that is not there yet.
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() > position);
        row(list, position).findViewById(buttonId).performClick();
        // Runs the handlers the click posted, such as starting the next screen, before control
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PhotoDialog is showing: 相册 → a small picture written to the app's files dir. */
    protected static void pickAlbumPhoto(Activity activity, String name) throws Exception {
        // Assumes the photo dialog is the most recent dialog; if another dialog opened after it,
        // the lookup would search the wrong one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_photo_album).performClick();
        // The album tap must have started an activity for result. Its intent is reused so that
        // receiveResult delivers the answer to that same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getFilesDir(), name);
        // A blank 8×8 RGB image written as JPEG gives a small but real image file. ImageIO.write
        // returns false when it has no writer for the format, which the assert catches.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        assertTrue(ImageIO.write(image, "jpg", file));
        // Answers RESULT_OK with a file Uri pointing at that JPEG, the way an album picker returns
        // the chosen image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo grid's add slot (the last cell). */
    protected static void clickAddPhoto(Activity activity, int gridId) {
        RecyclerView grid = activity.findViewById(gridId);
        // The add slot is taken to be the last adapter item; once the grid is full, the last cell
        // is a photo instead.
        View cell = row(grid, grid.getAdapter().getItemCount() - 1);
        cell.findViewById(R.id.img_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns false when the id is not in the layout. isShown also requires every ancestor to
        // be visible.
        return view != null && view.isShown();
    }

    /**
     * The generic findViewById returns the view typed as ViewGroup; a view of another type fails
     * with ClassCastException.
     */
    protected static ViewGroup group(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
