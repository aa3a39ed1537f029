/*
 * View callback RemedyPresenter calls once a remedy submission succeeds.
 */
package com.dalsazo.pmanagement.activity.main.attendance.remedy;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface RemedyView extends BaseView {
    void onOperationSuccess();
}
