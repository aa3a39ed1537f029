/*
 * Contract the details presenter calls to deliver a stock check's loaded items, in addition to
 * BaseView's methods.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;

import java.util.List;

public interface StockDetailsView extends BaseView {
    void showCheckItems(List<GoodsrepertoryCheckItemBean> checkItems);
}
