/*
 * Callback contract through which the scan presenter hands the items that match a scanned code to
 * its screen.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.scan;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;

import java.util.List;

public interface AssetsScanView extends BaseView {
    void showItems(List<AssetsCheckItemBean> list);
}
