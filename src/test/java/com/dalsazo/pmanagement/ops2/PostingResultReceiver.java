/*
 * Replaces ResultReceiver.send under Robolectric so that onReceiveResult is posted to the
 * receiver's own handler, as on a device, rather than run on the sending thread. A test sees the
 * result only after it idles that handler's looper.
 */
package com.dalsazo.pmanagement.ops2;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * ResultReceiver.send as on a device: the result runs on the receiver's handler (Robolectric's
 * own shadow calls onReceiveResult on the sending thread, here the download thread).
 */
@Implements(ResultReceiver.class)
public class PostingResultReceiver {

    /**
     * Robolectric injects the ResultReceiver being shadowed; its private mHandler and
     * onReceiveResult are reached by reflection.
     */
    @RealObject
    private ResultReceiver real;

    @Implementation
    protected void send(int resultCode, Bundle resultData) {
        Handler handler = ReflectionHelpers.getField(real, "mHandler");
        // The bundle is copied before posting, so later changes by the sender cannot reach the
        // delayed callback. A null bundle stays null.
        Bundle data = resultData == null ? null : new Bundle(resultData);
        Runnable receive = () -> ReflectionHelpers.callInstanceMethod(ResultReceiver.class, real, "onReceiveResult",
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, data));
        // A receiver built with no handler runs the callback at once, on the calling thread.
        if (handler != null) handler.post(receive);
        else receive.run();
    }
}
