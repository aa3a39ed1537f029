/*
 * Callback the presenter uses after a successful submission; failures arrive through the inherited
 * showError.
 */
package com.dalsazo.pmanagement.activity.main.purchase.approval;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface ApprovalView extends BaseView {
  void onSubmitSuccess();
}
