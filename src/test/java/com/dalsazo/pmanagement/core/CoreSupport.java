package com.dalsazo.pmanagement.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.utils.ClickUtils;


/** The way into the main shell and its tabs, and list rows, for the core tests. */
public abstract class CoreSupport extends AppTestSupport {

    /** Splash → main with the seed worker of `phone` signed in, its first answers in. */
    protected static MainActivity main(String phone) throws Exception {
        storeSession(phone, PASSWORD);
        MainActivity main = next(launch(StartActivity.class, null));
        waitFor(() -> AppSettings.getCompanyList() != null); // the community, with its Wi-Fi list, is asked for beside it
        return main;
    }

    /** Main → 我的 → the row `rowId` → the screen it opens. */
    protected static <T extends Activity> T fromMe(String phone, int rowId) throws Exception {
        MainActivity main = main(phone);
        click(main, R.id.tv_me);
        click(main, rowId);
        return next(main);
    }

    /** The item view at position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View view = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, view);
        return view;
    }

    /** A user's tap on a view that is not an activity's own (rows, dialogs). */
    protected static void tap(View view) {
        ClickUtils.isFastClick(View.NO_ID, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen `from` asked for last, without opening it. */
    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }
}
