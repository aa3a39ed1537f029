/*
 * Callbacks the detail presenter uses to show an order's items and to report a completed out
 * operation, on top of BaseView.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.OutOrderBean;

public interface OutDetailsView extends BaseView {

    void showOrderDetails(OutOrderBean data);

    void showOutSuccess();
}
