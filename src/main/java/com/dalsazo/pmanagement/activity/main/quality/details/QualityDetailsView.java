/*
 * Callbacks the presenter makes on its screen; showMessage, which it also calls, is declared in
 * BaseView.
 */
package com.dalsazo.pmanagement.activity.main.quality.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.QualityBean;

public interface QualityDetailsView extends BaseView {

    void showCheckResult(boolean success);

    void showQualityDetails(QualityBean qualityBean);
}
