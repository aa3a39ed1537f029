/*
 * Carries one detection result to the main thread, where it calls the presenter's onFaceDetected
 * with the photo index and last-photo flag that the callback recorded.
 */
package com.dalsazo.pmanagement.activity.main.personal.modify;

import com.dalsazo.pmanagement.entity.FaceBean;

class FaceResultRunnable implements Runnable {

    final FaceCheckCallback callback;
    final FaceBean faceBean;

    FaceResultRunnable(FaceCheckCallback callback, FaceBean faceBean) {
        this.callback = callback;
        this.faceBean = faceBean;
    }

    @Override
    public void run() {
        callback.presenter.onFaceDetected(faceBean, callback.index, callback.last);
    }
}
