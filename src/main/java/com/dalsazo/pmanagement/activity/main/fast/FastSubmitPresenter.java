/*
 * Holds the inputs of a quick repair submission and talks to the HTTP service, both for the lists
 * the form needs and for the upload itself. The activity calls setRepairParams and then submit.
 * Submit checks the four stored fields and, only if they pass, builds a multipart map and posts
 * it. The load methods start asynchronous queries whose callbacks pass results or error text to
 * the attached FastSubmitView. The loading dialog opened by the building query is closed only in
 * the house query's callbacks, so the two queries are meant to be started together.
 */
package com.dalsazo.pmanagement.activity.main.fast;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.pmanagement.entity.HouseBean;
import com.dalsazo.pmanagement.entity.RepairTypeBean;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.BuildTreeDTO;
import com.dalsazo.pmanagement.net.dto.HouseDTO;
import com.dalsazo.pmanagement.net.dto.RepairTypeDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FastSubmitPresenter extends BasePresenter {
    /**
     * -1 means no type has been chosen yet. 0 is the internal work order type, which needs no
     * house. Other values come from the server's repair types.
     */
    private int serviceType;
    private String description;
    private String imagePath;
    /**
     * -1 means no house has been chosen yet.
     */
    private int houseNumber;

    public FastSubmitPresenter(Activity activity) {
        super(activity);
    }

    private boolean validateInput() {
        // Checks run in this order and stop at the first failure, so only one prompt is shown. For
        // example, type 5 with house -1 reports the missing house even if the description and
        // image are also empty.
        if (serviceType == -1) {
            ((FastSubmitView) getView()).showMessage("请选择工单类型");
            return false;
        } else if (serviceType > 0 && houseNumber == -1) {
            ((FastSubmitView) getView()).showMessage("请选择提报房间号");
            return false;
        } else if (StringUtils.isEmpty(description)) {
            ((FastSubmitView) getView()).showMessage("请输入工单详情");
            return false;
        } else if (StringUtils.isEmpty(imagePath)) {
            ((FastSubmitView) getView()).showMessage("请上传图片");
            return false;
        } else {
            return true;
        }
    }

    private void queryBuildingTree() {
        // Posted to the main handler so the dialog is shown on the UI thread. It stays open until
        // queryHouses gets a reply.
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在查询数据"));
        // The same community number keys both the building tree and the house list, so the houses
        // match the tree the user walks.
        String number = AppSettings.getCommunityNumber2();
        API.of(HttpService.class)
                .queryBuildingAreaTree(number)
                .enqueue(new SimpleCallback<BuildTreeDTO>() {
                    @Override
                    public void onSuccess(BuildTreeDTO t) {
                        List<BuildingBean> buildingBeans = t.getBuildingBeanList();
                        ((FastSubmitView) getView()).showBuildings(buildingBeans);
                    }

                    @Override
                    public void onFailed(String err) {
                        ((FastSubmitView) getView()).showMessage(err);
                    }
                });
    }

    private void queryHouses() {
        String number = AppSettings.getCommunityNumber2();
        API.of(HttpService.class)
                .queryHouse(number)
                .enqueue(new SimpleCallback<HouseDTO>() {

                    @Override
                    public void onSuccess(HouseDTO t) {
                        List<HouseBean> houseBeans = t.getHouseBeanList();
                        // Closes the dialog that queryBuildingTree opened, on success as well as
                        // on failure.
                        ThreadUtils.getMainHandler().post(() -> LoadingDialog.dismissLoading());
                        // The view may already be detached when the reply arrives, so it is
                        // checked before use.
                        if (getView() != null) {
                            ((FastSubmitView) getView()).showHouses(houseBeans);
                        }
                    }

                    @Override
                    public void onFailed(String err) {
                        ThreadUtils.getMainHandler().post(() -> LoadingDialog.dismissLoading());
                        if (getView() != null) {
                            ((FastSubmitView) getView()).showMessage(err);
                        }
                    }
                });
    }

    private void queryRepairTypes() {
        // The type list goes to the view, which puts the internal type in front of it.
        API.of(HttpService.class)
                .queryRepairType(AppSettings.getCompanyId2())
                .enqueue(new SimpleCallback<RepairTypeDTO>() {
                    @Override
                    public void onSuccess(RepairTypeDTO t) {
                        List<RepairTypeBean> typeBeans = t.getRepairTypeBeans();
                        ((FastSubmitView) getView()).showRepairTypes(typeBeans);
                    }
                });
    }

    /**
     * Every value becomes a text part. The description is left out when it is empty, and
     * houseNumber is sent only when serviceType is not 0.
     */
    private void fillRequestParams(Map<String, RequestBody> requestParams){
        if(StringUtils.isNotEmpty(description)){
            requestParams.put("description", ApiUtils.getTextBody(description));
        }
        requestParams.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        requestParams.put("serviceNumber",ApiUtils.getTextBody(String.valueOf(serviceType)));
        if(serviceType!=0){//非内部工单传房间号
            requestParams.put("houseNumber",ApiUtils.getTextBody(String.valueOf(houseNumber)));
        }
        // The image part is added only if a file still exists at imagePath. Validation only
        // checked that the path text is non-empty.
        File file = new File(imagePath);
        if(file.exists()){
            try {
                // The key contains a closing quote. When it is written as the quoted form-data
                // name, the part header reads name imageFile followed by a filename attribute. The
                // file name is URL-encoded, so "my photo.jpg" becomes "my+photo.jpg".
                requestParams.put("imageFile\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"),ApiUtils.getImageBody(file));
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
    }

    private void postRepair() {
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));
        // A fresh map is built on each call, so nothing from an earlier attempt leaks into the
        // next one.
        Map<String, RequestBody> requestParams = new HashMap<>();
        fillRequestParams(requestParams);
        API.of(HttpService.class)
                .addRepair(AppSettings.getCompanyId2(),requestParams)
                .enqueue(new SimpleCallback<BaseDTO>() {

                    @Override
                    public void onSuccess(BaseDTO t) {
                        // On success the view closes the screen; on failure it shows the error
                        // text. The dialog is closed in both cases.
                        ThreadUtils.getMainHandler().post(() -> LoadingDialog.dismissLoading());
                        ((FastSubmitView) getView()).onSubmitSuccess();
                    }

                    @Override
                    public void onFailed(String err) {
                        ThreadUtils.getMainHandler().post(() -> LoadingDialog.dismissLoading());
                        ((FastSubmitView) getView()).showMessage(err);
                    }
                });
    }

    /**
     * Submit reads only these fields, so this must be called before submit with the current form
     * values.
     */
    public void setRepairParams(int serviceType, String description, String imagePath, int houseNumber) {
        this.serviceType = serviceType;
        this.description = description;
        this.imagePath = imagePath;
        this.houseNumber = houseNumber;
    }

    public void loadBuildings(){
        queryBuildingTree();
    }

    public void loadHouses() {
        queryHouses();
    }

    public void loadRepairTypes(){
        queryRepairTypes();
    }

    /**
     * Nothing is sent when validation fails, because the view has already been shown the reason.
     */
    public void submit() {
        if (validateInput()) {
            postRepair();
        }
    }
}
