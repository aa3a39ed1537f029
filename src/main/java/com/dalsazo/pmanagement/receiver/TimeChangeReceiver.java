/*
 * Keeps at most one registered instance in a static field. register() first removes any earlier
 * receiver through the activity that registered it, then registers a new one for the minute tick
 * and clock changes. Every broadcast walks the activity's fragments and refreshes each
 * MainFragment that has views.
 */
package com.dalsazo.pmanagement.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalsazo.pmanagement.activity.main.MainFragment;

/**
 * Registered by MainActivity while it lives. Every minute tick, and every change of the clock or
 * the time zone, redraws the workbench punch card, which depends on the time of day.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    /**
     * Static so that a later register() or unregister() can find the instance; it holds its
     * activity until it is unregistered.
     */
    private static TimeChangeReceiver receiver;

    private final FragmentActivity activity;

    private TimeChangeReceiver(FragmentActivity activity) {
        this.activity = activity;
    }

    public static void register(FragmentActivity activity) {
        if (receiver != null) {
            unregister(receiver.activity);
        }
        receiver = new TimeChangeReceiver(activity);
        IntentFilter filter = new IntentFilter();
        // The system sends TIME_TICK only to receivers registered at run time, not to manifest
        // ones, so this receiver has to be registered in code.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        activity.registerReceiver(receiver, filter);
    }

    /**
     * Only the activity that registered the receiver removes it: a screen recreated before the old
     * one is destroyed keeps its own.
     */
    public static void unregister(Context context) {
        // A different or stale context does nothing here, and a second call after removal finds
        // receiver null.
        if (receiver != null && receiver.activity == context) {
            receiver.activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a fragment whose views exist can be redrawn; a hidden one is still drawn so it is
        // current when shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment && fragment.getView() != null) {
                ((MainFragment) fragment).refreshCheckinView();
            }
        }
    }
}
