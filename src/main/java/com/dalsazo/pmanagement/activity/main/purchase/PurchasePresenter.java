/*
 * Runs two asynchronous HttpService queries for the company returned by
 * AppSettings.getCompanyId2(): one for the classify list and one for the goods of a chosen
 * classify. Each hands the unwrapped list, or the failure message, to the attached view cast to
 * PurChaseView. Only the goods query shows a LoadDialog, and both of its callbacks dismiss that
 * dialog before calling the view. Callers reach the queries through the two public request
 * methods, which only delegate.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.net.dto.ClassifyDTO;
import com.dalsazo.pmanagement.net.dto.GoodsDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

/**
 * Presenter for the purchase screen. It loads classifies and goods for the current company and
 * passes each result, or the error text, to the attached PurChaseView.
 */
public class PurchasePresenter extends BasePresenter {


    public PurchasePresenter(Activity activity) {
        super(activity);
    }

    private void fetchClassify() {
        // The classify lookup passes null as its second query argument and shows no loading
        // dialog, so the screen stays usable while the request runs.
        API.of(HttpService.class)
                .queryClassify(AppSettings.getCompanyId2(), null)
                .enqueue(new SimpleCallback<ClassifyDTO>() {
                    @Override
                    public void onSuccess(ClassifyDTO classifyDTO) {
                        List<ClassifyBean> classifyBeanList = classifyDTO.getClassifyBeanList();
                        ((PurChaseView) getView()).showClassifies(classifyBeanList);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((PurChaseView) getView()).showError(msg);
                    }
                });
    }

    private void fetchGoods(int classifyId) {
        // The dialog opened here stays up until one of the two callbacks below calls
        // LoadDialog.dismissInstance.
        LoadDialog.showWithMessage(getActivity(),"正在加载数据");
        API.of(HttpService.class)
                .queryGoods(AppSettings.getCompanyId2(), classifyId, 1)
                .enqueue(new SimpleCallback<GoodsDTO>() {
                    @Override
                    public void onSuccess(GoodsDTO goodsDTO) {
                        LoadDialog.dismissInstance();
                        List<GoodsBean> goodsBeanList = goodsDTO.getGoodsBeanList();
                        ((PurChaseView) getView()).showGoods(goodsBeanList);

                    }

                    @Override
                    public void onFailed(String msg) {
                        LoadDialog.dismissInstance();
                        ((PurChaseView) getView()).showError(msg);

                    }
                });
    }

    public void requestClassify() {
        fetchClassify();
    }

    /**
     * Each call starts a new request; nothing cancels or merges an earlier one for a different
     * classify.
     */
    public void requestGoods(int classifyId) {
        fetchGoods(classifyId);

    }
}
