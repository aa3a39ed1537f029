package com.dalsazo.pmanagement.activity.main.attendance.create;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;

import java.util.List;

/**
 * Callbacks the apply-creation presenter uses to return the day's plans, the range plans and a
 * successful submit; errors come through showError from BaseView.
 */
public interface CreateApplyView extends BaseView {
    void onPlansLoaded(List<CheckinPlanBean> beans);

    void onStartEndPlansLoaded(List<CheckinPlanBean> beans);

    void onSubmitSuccess();
}
