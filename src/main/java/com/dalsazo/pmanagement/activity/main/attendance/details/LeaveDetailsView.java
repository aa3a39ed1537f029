/*
 * Callbacks LeaveDetailsPresenter invokes after loading a leave record, or after a delete or
 * approval succeeds.
 */
package com.dalsazo.pmanagement.activity.main.attendance.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinLeaveBean;

public interface LeaveDetailsView extends BaseView {
    void onOperationSuccess();
    void onLeaveDetailsLoaded(CheckinLeaveBean leaveBean);
}
