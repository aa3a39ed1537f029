/*
 * Lets StockPresenter hand the loaded count sheets to the screen; messages arrive through
 * BaseView.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckBean;

import java.util.List;

public interface StockView extends BaseView {
    void showCheckList(List<GoodsrepertoryCheckBean> checkBeans);
}
