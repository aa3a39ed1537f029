/*
 * Shared ways into the main shell for the core tests. main() signs a seed worker in through the
 * splash and waits until the company list has loaded. fromMe() builds on main() to reach a row of
 * the 我的 tab. started() reads the last intent an activity asked for, without launching it.
 */
package com.dalsazo.pmanagement.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;

/** The way into the main shell and its tabs, for the core tests. */
public abstract class CoreSupport extends AppTestSupport {

    /** Splash → main with the seed worker of `phone` signed in, its first answers in. */
    protected static MainActivity main(String phone) throws Exception {
        storeSession(phone, PASSWORD);
        MainActivity main = next(launch(StartActivity.class, null));
        // The wait means the shell's first loads have answered before any test looks at its views.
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

    /** The screen `from` asked for last, without opening it. */
    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }
}
