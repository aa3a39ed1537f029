/*
 * Callbacks the details presenter drives: show a loaded order, and react to a successful submit.
 */
package com.dalsazo.pmanagement.activity.main.workoder.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.WorkBean;

public interface WorkDetailsView extends BaseView {
    void showWorkBean(WorkBean workBean);
    void onSubmitSuccess();
}
