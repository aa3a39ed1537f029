/*
 * Loads the company's borrow records for an optional state filter and passes them to the bound
 * BorrowView. A loading dialog is shown before the request and dismissed first in either callback,
 * before the view hears the result or the error.
 */
package com.dalsazo.pmanagement.activity.main.borrow;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;
import com.dalsazo.pmanagement.net.dto.AssetsBorrowDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

public class BorrowPresenter extends BasePresenter {

    public BorrowPresenter(Activity activity) {
        super(activity);
    }

    /**
     * A null state, sent by the activity's first tab, applies no filter; getView() is cast to
     * BorrowView, so the attached view must implement it.
     */
    public void loadBorrows(String state) {

        LoadDialog.showWithMessage(getActivity(), "正在加载数据");

        API.of(HttpService.class).queryAssetsBorrow(AppSettings.getCompanyId2(), state, 0, 50)
           .enqueue(new SimpleCallback<AssetsBorrowDTO>() {
               @Override
               public void onSuccess(AssetsBorrowDTO dto) {
                   LoadDialog.dismissInstance();
                   List<AssetsBorrowBean> beans = dto.getAssetsBorrowBeans();
                   ((BorrowView) BorrowPresenter.this.getView()).showBorrows(beans);
               }

               @Override
               public void onFailed(String error) {
                   LoadDialog.dismissInstance();
                   ((BorrowView) BorrowPresenter.this.getView()).showMessage(error);
               }
           });
    }

}
