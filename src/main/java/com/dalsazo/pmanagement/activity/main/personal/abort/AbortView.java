/*
 * Callbacks AbortPresenter uses to report a version check; showToast tells the view whether the
 * user started it.
 */
package com.dalsazo.pmanagement.activity.main.personal.abort;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.VersionBean;

public interface AbortView extends BaseView {

    void showVersionResult(boolean showToast, VersionBean bean);

    void showError(boolean showToast, String message);

}
