/*
 * Receives category lists and per-category goods lists; PurChaseActivity implements both by
 * filling tabs and the goods grid.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsBean;

import java.util.List;

public interface PurChaseView extends BaseView {
    void showClassifies(List<ClassifyBean> classifies);

    void showGoods(List<GoodsBean> data);
}
