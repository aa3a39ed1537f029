/*
 * Handles the server reply to one image upload for one slot of the presenter's submission. A
 * usable reply is wrapped in an ImageReadyTask and passed to ThreadUtils.execute. A bad or failed
 * reply shows a message, sets the presenter's uploadFailed flag and dismisses the loading dialog
 * through the main handler.
 */
package com.dalsazo.pmanagement.activity.main.quality.details;

import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.ImageBean;
import com.dalsazo.pmanagement.net.dto.ImageBeanDTO;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.utils.ThreadUtils;

// Upload callback
class ImageUploadCallback extends SimpleCallback<ImageBeanDTO> {
    final QualityDetailsPresenter presenter;
    final int index;
    final boolean last;

    ImageUploadCallback(QualityDetailsPresenter presenter, int index, boolean last) {
        this.presenter = presenter;
        this.index = index;
        this.last = last;
    }

    @Override
    public void onSuccess(ImageBeanDTO dto) {
        ImageBean imageBean = dto.getImageBean();
        // A reply without an image bean counts as a failure; the message numbers slots from one,
        // so index 0 reads as image 1.
        if (imageBean == null) {
            ((QualityDetailsView) presenter.getView()).showMessage("第" + (index + 1) + "张图片返回数据不正确");
            presenter.uploadFailed = true;
            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
            return;
        }
        ThreadUtils.execute(new ImageReadyTask(this, imageBean));
    }

    @Override
    public void onFailed(String msg) {
        presenter.uploadFailed = true;
        ((QualityDetailsView) presenter.getView()).showMessage(msg);
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
    }
}
