/*
 * Defines the contract the purchase list presenter uses to hand loaded orders to the screen.
 */
package com.dalsazo.pmanagement.activity.main.purchase.order;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.PurChaseBean;

import java.util.List;

public interface PurChaseOrderView extends BaseView {

    void showPurchases(List<PurChaseBean> list);
}
