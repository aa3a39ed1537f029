/*
 * Declares the callbacks the presenter uses to return loaded goods, classifications, warehouses
 * and submit success to the screen.
 */
package com.dalsazo.pmanagement.activity.main.receive.create;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsRepertoryBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public interface CreateReceiveView extends BaseView
{
    void showGoods(List<GoodsRepertoryBean> goodsRepertoryBeans);

    /**
     * Called after a successful submit; the activity shows a toast and closes.
     */
    void onSubmitSuccess();
    void showClassifies(List<ClassifyBean> beans);
    void showWarehouses(List<WarehouseBean> beans);
}
