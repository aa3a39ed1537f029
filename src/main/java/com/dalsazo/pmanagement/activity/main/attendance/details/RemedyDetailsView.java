/*
 * Callbacks RemedyDetailsPresenter uses to deliver a loaded remedy record or confirm a submitted
 * approval.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinDetailBean;

public interface RemedyDetailsView extends BaseView {
    void onOperationSuccess();
    void onRemedyDetailsLoaded(CheckinDetailBean detailBean);
}
