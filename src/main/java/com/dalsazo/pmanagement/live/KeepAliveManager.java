/*
 * Lazily creates one shared manager bound to the application context. It remembers an activity
 * weakly so that activity can later be finished, and it starts SinglePixelActivity through that
 * class's launch method.
 */
package com.dalsazo.pmanagement.live;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class KeepAliveManager {
    public static KeepAliveManager instance;
    private WeakReference<Activity> activityRef;
    private Context context;

    private KeepAliveManager(Context context) {
        this.context = context;
    }

    public static KeepAliveManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the singleton holds no
            // activity. Later calls ignore their context argument.
            instance = new KeepAliveManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Does nothing when setActivity was never called or when the activity has already been garbage
     * collected.
     */
    public void finishActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void startSinglePixelActivity() {
        SinglePixelActivity.launch(context);
    }
}
