/*
 * Talks to the server for the asset check editing screen: it loads a check's items, saves changed
 * items and finishes a check. setData must be called before save or finishInventory, because both
 * read the check number, warehouse number and item list stored there. save refuses an empty list
 * and then sends the numbers plus each checked item as named text bodies. finishInventory sends
 * only the check number. Each request shows a dialog, queues the call, and on reply dismisses the
 * dialog and reports success or the error message to AssetsCreateView.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.create;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;
import com.dalsazo.pmanagement.net.dto.AssetsCheckItemDTO;
import com.dalsazo.pmanagement.net.dto.AssetsCheckSingleDTO;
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

public class AssetsCreatePresenter extends BasePresenter {

    /**
     * Set by setData; for a save it is the screen's one-item selection list, kept by reference.
     */
    private List<AssetsCheckItemBean> items;
    private String checkNumber;
    private String warehouseNumber;

    public AssetsCreatePresenter(Activity activity) {
        super(activity);
    }

    /**
     * items must have been set non-null by setData; an empty list shows a prompt to edit the items
     * and stops the save.
     */
    private boolean hasItems(){
        if (items.size() == 0){
            ((AssetsCreateView) getView()).showMessage("请编辑盘点物品数据");
            return false;
        }
        return true;
    }

    private void saveInventory() {
        //显示Dialog
        ThreadUtils.getHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在保存"));
        Map<String, RequestBody> params = new HashMap<>();
        fillRequestBody(params);
        API.of(HttpService.class)
                .saveAssetsInventory(AppSettings.getCompanyId2(), warehouseNumber, checkNumber, params)
                .enqueue(new SimpleCallback<AssetsCheckSingleDTO>() {
                    @Override
                    public void onSuccess(AssetsCheckSingleDTO dto) {
                        ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                        // The number from the response is what the screen stores for later saves
                        // and for finishing.
                        String checkNumber = String.valueOf(dto.getCheckBean().getCheckNumber());
                        ((AssetsCreateView) AssetsCreatePresenter.this.getView()).onSaveSuccess(checkNumber);
                    }

                    @Override
                    public void onFailed(String message) {
                        ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                        ((AssetsCreateView) AssetsCreatePresenter.this.getView()).showMessage(message);
                    }
                });
    }

    //填充API所需对象
    private void fillRequestBody(Map<String, RequestBody> params) {
        // Null or empty numbers are left out of the body; both are also passed as arguments to
        // saveAssetsInventory.
        if (StringUtils.isNotEmpty(warehouseNumber)) {
            RequestBody all = ApiUtils.getTextBody(warehouseNumber);
            params.put("warehouseNumber", all);
        }
        if (StringUtils.isNotEmpty(checkNumber)) {
            RequestBody all = ApiUtils.getTextBody(checkNumber);
            params.put("checkNumber", all);
        }

        // Field names carry the item's index in items, such as assetsCheckItemList[0].state.
        // Unchecked items are skipped, so indexes can have gaps; with the screen's one-item list
        // every name uses index 0.
        for (int index = 0; index < items.size(); index++) {
            AssetsCheckItemBean item = items.get(index);
            if (item.getCheckState() == 0)
                continue;
            // A data number of 0 is left out of the request; any other value is sent.
            if (item.getDataNumber() != 0){
                RequestBody number = ApiUtils.getTextBody(String.valueOf(item.getDataNumber()));
                params.put("assetsCheckItemList[" + index + "].dataNumber", number);
            }
            RequestBody assetDataNumber = ApiUtils.getTextBody(String.valueOf(item.getAssetDataNumber()));
            params.put("assetsCheckItemList[" + index + "].assetDataNumber", assetDataNumber);
            RequestBody itemPrice = ApiUtils.getTextBody(String.valueOf(item.getPrice()));
            params.put("assetsCheckItemList[" + index + "].price", itemPrice);
            RequestBody itemBorrowState = ApiUtils.getTextBody(String.valueOf(item.getBorrowState()));
            params.put("assetsCheckItemList[" + index + "].borrowState", itemBorrowState);
            RequestBody itemState = ApiUtils.getTextBody(String.valueOf(item.getState()));
            params.put("assetsCheckItemList[" + index + "].state", itemState);
            // String.valueOf turns a null remark into the text "null", which is sent as it is.
            RequestBody itemRemarks = ApiUtils.getTextBody(String.valueOf(item.getRemark()));
            params.put("assetsCheckItemList[" + index + "].remark", itemRemarks);
        }
    }

    /**
     * Replaces all three values on every call. The finish path passes null for the warehouse
     * number and the items.
     */
    public void setData(String warehouseNumber, String checkNumber, List<AssetsCheckItemBean> checkItems){
        this.warehouseNumber = warehouseNumber;
        this.checkNumber = checkNumber;
        this.items = checkItems;
    }

    //加载盘点条目
    public void loadItems(String checkNumber, String warehouseNumber) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        API.of(HttpService.class)
                .queryAssetsCheckItem(AppSettings.getCompanyId2(), checkNumber, warehouseNumber, null)
                .enqueue(new SimpleCallback<AssetsCheckItemDTO>() {
                    @Override
                    public void onSuccess(AssetsCheckItemDTO dto) {
                        // The response list goes straight to showItemList, which needs it to be
                        // non-null.
                        LoadDialog.dismissInstance();
                        ((AssetsCreateView) AssetsCreatePresenter.this.getView()).showItemList(dto.getCheckItemBeanList());
                    }

                    @Override
                    public void onFailed(String message) {
                        LoadDialog.dismissInstance();
                        ((AssetsCreateView) AssetsCreatePresenter.this.getView()).showMessage(message);
                    }
                });
    }


    //保存盘点条目
    public void save(){
        // Nothing is sent when the stored list is empty; hasItems shows the prompt.
        if (hasItems()) {
            //弹出Dialog
            saveInventory();
        }
    }

    //完成盘点
    public void finishInventory(){
        // Does not read items, so it works after setData(null, checkNumber, null); only
        // checkNumber is used.
        ThreadUtils.getHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));
        API.of(HttpService.class)
                .finishAssetsInventory(AppSettings.getCompanyId2(), checkNumber)
                .enqueue(new SimpleCallback<AssetsCheckSingleDTO>() {
                    @Override
                    public void onSuccess(AssetsCheckSingleDTO dto) {
                        ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                        ((AssetsCreateView) AssetsCreatePresenter.this.getView()).onFinishSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        ThreadUtils.getHandler().post(LoadingDialog::dismissLoading);
                        ((AssetsCreateView) AssetsCreatePresenter.this.getView()).showMessage(message);
                    }
                });
    }
}
