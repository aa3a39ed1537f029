/*
 * Contract through which the presenter delivers loaded outbound orders to the activity screen.
 */
package com.dalsazo.pmanagement.activity.main.receive;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.OutOrderBean;

import java.util.List;

public interface GoodsReceiveView extends BaseView {
    void onOrdersLoaded(List<OutOrderBean> beans);
}
