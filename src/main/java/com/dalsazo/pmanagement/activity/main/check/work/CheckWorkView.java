/*
 * Callbacks that CheckWorkPresenter makes to its screen: showCheckRecord hands over a loaded
 * record, and onSubmitSuccess reports that a submit finished.
 */
package com.dalsazo.pmanagement.activity.main.check.work;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckRecordBean;

public interface CheckWorkView extends BaseView {
    public void showCheckRecord(CheckRecordBean checkWorkBean);
    public void onSubmitSuccess();
}
