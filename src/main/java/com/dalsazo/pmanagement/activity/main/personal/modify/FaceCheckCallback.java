/*
 * Handles the server's reply to one face photo upload: a reply with face data is passed to the
 * presenter on the main thread, while a missing result or a failure marks the presenter's run as
 * aborted, closes the loading dialog and shows an error naming the photo by its 1-based position.
 */
package com.dalsazo.pmanagement.activity.main.personal.modify;

import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.FaceBean;
import com.dalsazo.pmanagement.net.dto.FaceDTO;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.utils.ThreadUtils;

class FaceCheckCallback extends SimpleCallback<FaceDTO> {

    final ModifyPresenter presenter;
    final int index;
    final boolean last;

    FaceCheckCallback(ModifyPresenter presenter,
                      int index,
                      boolean last) {
        this.presenter = presenter;
        this.index = index;
        this.last = last;
    }

    @Override
    public void onSuccess(FaceDTO faceDTO) {
        FaceBean faceBean = faceDTO.getFaceBean();
        // A reply without face data counts as a failure, and setting aborted keeps later steps
        // from moving on.
        if (faceBean == null) {
            ((ModifyView) presenter.getView()).showError("第" + (index + 1) +
                    "张图片：返回数据不正确");
            presenter.aborted = true;
            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
            return;
        }
        ThreadUtils.getMainHandler().post(new FaceResultRunnable(this, faceBean));
    }

    @Override
    public void onFailed(String msg) {
        presenter.aborted = true;
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
        ((ModifyView) presenter.getView()).showError("第" + (index + 1) + "张图片不符合要求 : " + msg);
    }
}
