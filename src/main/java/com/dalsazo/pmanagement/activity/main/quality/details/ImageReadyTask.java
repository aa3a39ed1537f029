/*
 * Holds one server-returned image bean and the upload callback that produced it; when run, it
 * passes the bean, the callback's slot index and its last flag to the presenter's onImageLoaded.
 */
package com.dalsazo.pmanagement.activity.main.quality.details;

import com.dalsazo.pmanagement.entity.ImageBean;

class ImageReadyTask implements Runnable {
    final ImageUploadCallback uploadCallback;
    final ImageBean imageBean;

    ImageReadyTask(ImageUploadCallback uploadCallback, ImageBean imageBean) {
        this.uploadCallback = uploadCallback;
        this.imageBean = imageBean;
    }

    @Override
    public void run() {
        uploadCallback.presenter.onImageLoaded(imageBean, uploadCallback.index, uploadCallback.last);
    }
}
