/*
 * Callbacks AssetsCreatePresenter uses to report the loaded items, a finished check, and a save
 * with the server's check number; errors use BaseView's showMessage.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.create;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;

import java.util.List;

public interface AssetsCreateView extends BaseView {
    void showItemList(List<AssetsCheckItemBean> checkItemBeans);
    void onFinishSuccess();
    void onSaveSuccess(String checkNumber);
}
