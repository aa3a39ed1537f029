/*
 * Forwards the system's screen on and screen off broadcasts to one listener. The receiver is
 * created in the constructor but only registered, on the application context, when setListener is
 * called. This order puts the listener in place before any broadcast can reach onReceive.
 */
package com.dalsazo.pmanagement.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenStateMonitor {
    private ScreenStateListener listener;
    private Context appContext;
    private ScreenReceiver screenReceiver;

    public ScreenStateMonitor(Context context) {
        appContext = context.getApplicationContext();
        screenReceiver = new ScreenReceiver();
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        appContext.registerReceiver(screenReceiver, filter);
    }

    /**
     * The listener is assigned before registration because onReceive calls it without a null
     * check.
     */
    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
        registerScreenReceiver();
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    private class ScreenReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // lastAction keeps the most recent action. Only the two actions added to the filter
            // reach the listener.
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                listener.onScreenOff();
            }
        }
    }
}
