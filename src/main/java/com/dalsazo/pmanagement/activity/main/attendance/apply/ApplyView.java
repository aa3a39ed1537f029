/*
 * Callbacks used by ApplyPresenter: the fetched list arrives here, and failures go to showToast.
 */
package com.dalsazo.pmanagement.activity.main.attendance.apply;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinApplyBean;

import java.util.List;

public interface ApplyView extends BaseView {
    void showApplyList(List<CheckinApplyBean> result);
}
