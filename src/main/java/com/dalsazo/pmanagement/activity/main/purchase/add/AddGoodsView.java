/*
 * Extends the base view contract with the callback that delivers goods created by the server.
 */
package com.dalsazo.pmanagement.activity.main.purchase.add;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.GoodsBean;

public interface AddGoodsView extends BaseView {

    void onGoodsAdded(GoodsBean goodsBean);
}
