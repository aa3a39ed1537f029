/*
 * Callback contract the presenter uses to hand loaded outbound orders to the list screen.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.OutOrderBean;

import java.util.List;

public interface OutWareHouseView extends BaseView {

    void showOrders(List<OutOrderBean> data);
}
