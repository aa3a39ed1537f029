/*
 * Callbacks the presenter uses to hand a loaded order or a successful submit back to the screen.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.WorkBean;

public interface DispatchDetailsView extends BaseView {
    void showWorkDetails(WorkBean workBean);

    void onSubmitSuccess();
}
