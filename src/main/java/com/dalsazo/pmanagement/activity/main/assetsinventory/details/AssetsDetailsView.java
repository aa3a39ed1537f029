/*
 * Callback contract through which the details presenter hands a check's line items to its screen.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;

import java.util.List;

public interface AssetsDetailsView extends BaseView {
    void showItems(List<AssetsCheckItemBean> list);
}
