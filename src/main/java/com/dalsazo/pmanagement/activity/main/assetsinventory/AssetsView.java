/*
 * Callback through which AssetsPresenter delivers the loaded checks; errors arrive through
 * BaseView's showMessage.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsCheckBean;

import java.util.List;

public interface AssetsView extends BaseView{
    void showCheckList(List<AssetsCheckBean> checkBeans);
}
