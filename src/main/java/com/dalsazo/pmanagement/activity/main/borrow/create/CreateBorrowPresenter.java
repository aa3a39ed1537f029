/*
 * Backs the create-or-modify borrow screen. It fetches classifications, warehouses and assets for
 * the pickers and hands each result to the CreateBorrowView, or reports the error message there
 * instead. It also caches form values through setBorrowInfo, flattens them into multipart text
 * parts and submits them to either the update or the approval endpoint. setBorrowInfo must run
 * before submit, because fillRequestParams reads the cached fields and iterates assetsList. Every
 * callback casts getView() to CreateBorrowView, so the attached activity must implement that
 * interface.
 */
package com.dalsazo.pmanagement.activity.main.borrow.create;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.AssetsLoanreturnformBean;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.net.dto.AssetsDTO;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.ClassifyDTO;
import com.dalsazo.pmanagement.net.dto.WarehouseDTO;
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

import retrofit2.Call;

public class CreateBorrowPresenter extends BasePresenter {

    /**
     * These form values are written only by setBorrowInfo and read only by fillRequestParams.
     * Until setBorrowInfo runs they are all null.
     */
    private String borrowNumber;
    private String orderDate;
    private String checkBy;
    private String checkByNumber;
    private String remark;
    private String sumNumber;
    private List<AssetsLoanreturnformBean> assetsList;

    public CreateBorrowPresenter(Activity context) {
        super(context);
    }

    /**
     * Requests the classification list for the stored company id and the given type. On success
     * the list goes to showClassifies, and on failure the message goes to showError.
     */
    private void queryClassify2(String classifyType) {
        API.of(HttpService.class)
                .queryClassify(AppSettings.getCompanyId2(), classifyType)
                .enqueue(new SimpleCallback<ClassifyDTO>() {
                    @Override
                    public void onSuccess(ClassifyDTO dto) {
                        List<ClassifyBean> classifyBeanList = dto.getClassifyBeanList();
                        ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showClassifies(classifyBeanList);
                    }

                    @Override
                    public void onFailed(String message) {
                        ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Builds one text part per form field. Six header fields are always written; remark and
     * borrowNumber are added only when non-empty. Each asset then adds ten indexed fields. For
     * example, three assets with a remark and an empty borrowNumber give 6 + 1 + 30 = 37 entries.
     */
    private void fillRequestParams(Map<String, RequestBody> map) {
        map.put("orderDate", ApiUtils.getTextBody(orderDate));
        // The department number and name come from AppSettings, not from the values passed to
        // setBorrowInfo.
        map.put("departmentNumber", ApiUtils.getTextBody(AppSettings.getDepartmentNumber2()));
        map.put("departmentName", ApiUtils.getTextBody(AppSettings.getDepartmentName2()));
        map.put("checkBy", ApiUtils.getTextBody(checkBy));
        map.put("checkByNumber", ApiUtils.getTextBody(checkByNumber));
        map.put("sumNumber", ApiUtils.getTextBody(sumNumber));

        // 备注
        if (StringUtils.isNotEmpty(remark)) {
            map.put("remark", ApiUtils.getTextBody(remark));
        }

        // 借入编号
        if (StringUtils.isNotEmpty(borrowNumber)) {
            map.put("borrowNumber", ApiUtils.getTextBody(borrowNumber));
        }

        // Each key carries the asset's list index, as in assetsLoanreturnformList[0].name and
        // assetsLoanreturnformList[1].name. Keys of different assets therefore never collide in
        // the map. A null assetsList throws NullPointerException here.
        for (int i = 0; i < assetsList.size(); i++) {
            AssetsLoanreturnformBean bean = assetsList.get(i);

            map.put("assetsLoanreturnformList[" + i + "].assetDataNumber", ApiUtils.getTextBody(String.valueOf(bean.getAssetDataNumber())));
            map.put("assetsLoanreturnformList[" + i + "].assetNumber", ApiUtils.getTextBody(String.valueOf(bean.getAssetNumber())));
            map.put("assetsLoanreturnformList[" + i + "].goodsBarCode", ApiUtils.getTextBody(String.valueOf(bean.getGoodsBarCode())));
            map.put("assetsLoanreturnformList[" + i + "].name", ApiUtils.getTextBody(String.valueOf(bean.getName())));
            map.put("assetsLoanreturnformList[" + i + "].specification", ApiUtils.getTextBody(String.valueOf(bean.getSpecification())));
            map.put("assetsLoanreturnformList[" + i + "].supplierNumber", ApiUtils.getTextBody(String.valueOf(bean.getSupplierNumber())));
            map.put("assetsLoanreturnformList[" + i + "].classifyNumber", ApiUtils.getTextBody(String.valueOf(bean.getClassifyNumber())));
            map.put("assetsLoanreturnformList[" + i + "].warehouseNumber", ApiUtils.getTextBody(String.valueOf(bean.getWarehouseNumber())));
            map.put("assetsLoanreturnformList[" + i + "].warehouseLocation", ApiUtils.getTextBody(String.valueOf(bean.getWarehouseLocation())));
            map.put("assetsLoanreturnformList[" + i + "].price", ApiUtils.getTextBody(String.valueOf(bean.getPrice())));
        }
    }

    /**
     * Shows the loading dialog, builds the parts, then sends them. isModify picks
     * updateAssetsBorrow; otherwise approvalAssetsBorrow is used. Both receive the identical map.
     */
    private void submitBorrow(boolean isModify) {
        // Posting to the main handler runs the dialog call on the main looper's thread, whichever
        // thread submit was called from.
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));

        HashMap<String, RequestBody> map = new HashMap<>();
        fillRequestParams(map);

        Call<BaseDTO> call;
        if (isModify) {
            call = API.of(HttpService.class).updateAssetsBorrow(AppSettings.getCompanyId2(), map);
        } else {
            call = API.of(HttpService.class).approvalAssetsBorrow(AppSettings.getCompanyId2(), map);
        }
        call.enqueue(new SimpleCallback<BaseDTO>() {
            @Override
            public void onSuccess(BaseDTO dto) {
                // The dialog is dismissed in both callbacks, so it closes whether the request
                // succeeds or fails.
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                ((CreateBorrowView) CreateBorrowPresenter.this.getView()).onSubmitSuccess();
            }

            @Override
            public void onFailed(String message) {
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showError(message);
            }
        });
    }

    /**
     * Stores the arguments as given, keeping the list reference itself rather than a copy. Later
     * changes to that list before submit are therefore sent.
     */
    public void setBorrowInfo(String borrowNumber, String orderDate, String checkBy, String checkByNumber, String remark,
                              String sumNumber, List<AssetsLoanreturnformBean> assetsList) {
        this.borrowNumber = borrowNumber;
        this.orderDate = orderDate;
        this.checkBy = checkBy;
        this.checkByNumber = checkByNumber;
        this.remark = remark;
        this.sumNumber = sumNumber;
        this.assetsList = assetsList;
    }

    /**
     * Loads assets for one warehouse and classification and passes the result list to showAssets,
     * or the failure message to showError.
     */
    public void loadAssets(String warehouseNumber, String classifyNumber) {
        API.of(HttpService.class)
                .queryAssets(AppSettings.getCompanyId2(), warehouseNumber, classifyNumber, 1)
                .enqueue(new SimpleCallback<AssetsDTO>() {
                    @Override
                    public void onSuccess(AssetsDTO dto) {
                        ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showAssets(dto.getAssetsBeanList());
                    }

                    @Override
                    public void onFailed(String message) {
                        ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Public entry point for the view; it delegates unchanged to queryClassify2.
     */
    public void requestClassify(String classifyType) {
        queryClassify2(classifyType);
    }

    /**
     * Fetches the company's warehouse list for showWarehouses; failures are reported through
     * showError.
     */
    public void loadWarehouses() {
        API.of(HttpService.class)
                .queryWareHouse(AppSettings.getCompanyId2())
                .enqueue(new SimpleCallback<WarehouseDTO>() {
                    @Override
                    public void onSuccess(WarehouseDTO dto) {
                        ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showWarehouses(dto.getWarehouseBeanList());
                    }

                    @Override
                    public void onFailed(String message) {
                        ((CreateBorrowView) CreateBorrowPresenter.this.getView()).showError(message);
                    }
                });
    }

    /**
     * Delegates to submitBorrow; call it only after setBorrowInfo has supplied the form values.
     */
    public void submit(boolean isModify) {
        submitBorrow(isModify);
    }
}
