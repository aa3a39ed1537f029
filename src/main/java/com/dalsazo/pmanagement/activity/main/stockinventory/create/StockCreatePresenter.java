/*
 * Drives the stock-check editing screen. It loads category lists and check items from the HTTP
 * service, then saves the edited check or marks it finished, and hands every result or error
 * message to the CreateInventoryView. setCheckInfo must run before submit, because submit reads
 * the stored item list and the save reuses the stored warehouse and check numbers. Save and finish
 * show their loading dialog and dismiss it by posting to the main handler, while item loading
 * shows and dismisses LoadDialog directly. Each request passes the company id from AppSettings.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.create;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;
import com.dalsazo.pmanagement.net.dto.ClassifyDTO;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckItemDTO;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckSingleDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StockCreatePresenter extends BasePresenter {
    /**
     * Items of the current check, set only through setCheckInfo; it must be set before submit,
     * because validateItems and buildSaveParams read its size and entries.
     */
    private List<GoodsrepertoryCheckItemBean> checkItems;
    private String warehouseNumber;

    private String checkNumber;

    public StockCreatePresenter(Activity activity) {
        super(activity);
    }

    /**
     * 验证盘点商品
     *
     * @return 盘点商品不为空时返回 true
     */
    private boolean validateItems() {
        // An empty list stops the save and shows a prompt asking the user to edit the check items,
        // so submit sends nothing.
        if (checkItems.size() == 0) {
            ((CreateInventoryView) getView()).showError("请编辑盘点物品数据");
            return false;
        }
        return true;
    }


    /**
     * 请求分类列表
     */
    private void requestClassify(String classifyType) {
        // The result reaches the view asynchronously: on success the DTO's category list is shown,
        // on failure the service message.
        API.of(HttpService.class)
                .queryClassify(AppSettings.getCompanyId2(), classifyType)
                .enqueue(new SimpleCallback<ClassifyDTO>() {
                    @Override
                    public void onSuccess(ClassifyDTO dto) {
                        List<ClassifyBean> classifyBeanList = dto.getClassifyBeanList();
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).showClassify(classifyBeanList);
                    }

                    @Override
                    public void onFailed(String message) {
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).showError(message);
                    }
                });
    }


    /**
     * 保存盘点
     *
     */
    private void saveInventory2() {
        // The loading dialog is posted to the main handler rather than shown directly, and both
        // callbacks post their dismissal the same way, so show and dismiss pass through one queue
        // in order.
        ThreadUtils.getMainHandler().post(() -> {
            LoadingDialog.showLoading(getActivity(), "正在保存");
        });

        // Fields are sent as a map of named text parts; warehouse and check numbers travel both as
        // call arguments and, when non-empty, as parts in this map.
        HashMap<String, RequestBody> map = new HashMap<>();
        buildSaveParams(map);

        API.of(HttpService.class)
                .saveInventory(AppSettings.getCompanyId2(), warehouseNumber, checkNumber, map)
                .enqueue(new SimpleCallback<GoodsrepertoryCheckSingleDTO>() {
                    @Override
                    public void onSuccess(GoodsrepertoryCheckSingleDTO dto) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        // The number from the returned check bean is turned into text with
                        // String.valueOf before it goes to onSaveSuccess.
                        String s = String.valueOf(dto.getCheckBean().getCheckNumber());
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).onSaveSuccess(s);
                    }

                    @Override
                    public void onFailed(String message) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Parts are keyed as goodsrepertoryCheckItemList[i].field, where i is the item's position in
     * the whole list. Items with checkState 0 are skipped without renumbering, so with three items
     * where only the middle one has state 0, the keys use indices 0 and 2.
     */
    private void buildSaveParams(Map<String, RequestBody> map) {
        // A number for which StringUtils.isNotEmpty is false is left out rather than sent as an
        // empty part.
        if (StringUtils.isNotEmpty(warehouseNumber)) {
            map.put("warehouseNumber", ApiUtils.getTextBody(warehouseNumber));
        }

        if (StringUtils.isNotEmpty(checkNumber)) {
            map.put("checkNumber", ApiUtils.getTextBody(checkNumber));
        }

        for (int i = 0; i < checkItems.size(); i++) {
            GoodsrepertoryCheckItemBean bean = checkItems.get(i);
            if (bean.getCheckState() == 0) continue;

            // dataNumber is sent only when non-zero. Every other field of an included item is
            // always sent, zero values included.
            if (bean.getDataNumber() != 0) {
                map.put("goodsrepertoryCheckItemList[" + i + "].dataNumber", ApiUtils.getTextBody(String.valueOf(bean.getDataNumber())));
            }
            map.put("goodsrepertoryCheckItemList[" + i + "].goodsrepertoryNumber", ApiUtils.getTextBody(String.valueOf(bean.getGoodsrepertoryNumber())));
            map.put("goodsrepertoryCheckItemList[" + i + "].price", ApiUtils.getTextBody(String.valueOf(bean.getPrice())));
            map.put("goodsrepertoryCheckItemList[" + i + "].number", ApiUtils.getTextBody(String.valueOf(bean.getNumber())));
            map.put("goodsrepertoryCheckItemList[" + i + "].amount", ApiUtils.getTextBody(String.valueOf(bean.getAmount())));
            map.put("goodsrepertoryCheckItemList[" + i + "].actualNumber", ApiUtils.getTextBody(String.valueOf(bean.getActualNumber())));
            map.put("goodsrepertoryCheckItemList[" + i + "].actualAmount", ApiUtils.getTextBody(String.valueOf(bean.getActualAmount())));
            map.put("goodsrepertoryCheckItemList[" + i + "].differenceNumber", ApiUtils.getTextBody(String.valueOf(bean.getDifferenceNumber())));
            map.put("goodsrepertoryCheckItemList[" + i + "].differenceAmount", ApiUtils.getTextBody(String.valueOf(bean.getDifferenceAmount())));
        }
    }


    /**
     * Marks the stored check as finished and sends only checkNumber, not the item edits, so
     * changes that were never saved are not included. On success the view's onCheckCompleted runs.
     */
    public void finishInventory2() {
        ThreadUtils.getMainHandler().post(() -> {
            LoadingDialog.showLoading(getActivity(), "正在提交");
        });

        API.of(HttpService.class).finishInventory(AppSettings.getCompanyId2(), checkNumber)
                .enqueue(new SimpleCallback<GoodsrepertoryCheckSingleDTO>() {
                    @Override
                    public void onSuccess(GoodsrepertoryCheckSingleDTO dto) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).onCheckCompleted();
                    }

                    @Override
                    public void onFailed(String message) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).showError(message);
                    }
                });
    }


    /**
     * Stores the references as given. The list is kept rather than copied, so later changes the
     * caller makes to it show up in the next save.
     */
    public void setCheckInfo(String warehouseNumber, String checkNumber, List<GoodsrepertoryCheckItemBean> checkItems) {
        this.warehouseNumber = warehouseNumber;
        this.checkNumber = checkNumber;
        this.checkItems = checkItems;
    }

    public void loadClassify(String classifyType) {
        requestClassify(classifyType);
    }

    /**
     * 获取商品清单列表
     */
    public void queryCheckItems(String checkNumber, String warehouseNumber, String classifyNumber, String checkState) {
        // Unlike save and finish, this shows LoadDialog directly on the calling thread and
        // dismisses it directly in the callbacks, not through the main handler. The arguments go
        // straight to the query and leave the stored fields untouched, so setCheckInfo is still
        // needed before submit.
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class).queryGoodsCheckItem(AppSettings.getCompanyId2(), checkNumber, warehouseNumber, classifyNumber, checkState)
                .enqueue(new SimpleCallback<GoodsrepertoryCheckItemDTO>() {
                    @Override
                    public void onSuccess(GoodsrepertoryCheckItemDTO dto) {
                        LoadDialog.dismissInstance();
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).showCheckItems(dto.getCheckItemBeans());
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((CreateInventoryView) StockCreatePresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Entry point for saving; nothing is sent when the item list is empty.
     */
    public void submit() {
        if (validateItems()) {
            saveInventory2();
        }
    }
}
