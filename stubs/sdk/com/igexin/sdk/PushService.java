// Stand-in for the Getui push SDK (com.igexin.sdk): the SDK's push service, which the app subclasses and
// hands to PushManager.initialize. The stand-in has no push connection, so the service only runs.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
