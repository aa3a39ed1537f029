/*
 * Loads the building tree, the houses and a house's current meter record, shows them through
 * MeterView, and submits a new reading. A caller sets the form with initParams and then calls
 * submit. submit shows a loading dialog and, when an image path is set, uploads the photo first,
 * stores the returned ImageBean and only then posts the multipart reading form; without a path it
 * posts the form at once. The form fields are instance state shared between initParams, the upload
 * callback and fillSubmitParams.
 */
package com.dalsazo.pmanagement.activity.main.meter;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.pmanagement.entity.HouseBean;
import com.dalsazo.pmanagement.entity.ImageBean;
import com.dalsazo.pmanagement.net.dto.BuildTreeDTO;
import com.dalsazo.pmanagement.net.dto.HouseDTO;
import com.dalsazo.pmanagement.net.dto.ImageBeanDTO;
import com.dalsazo.pmanagement.net.dto.InputRecordDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;
import com.dalsazo.pmanagement.utils.DateUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MeterPresenter extends BasePresenter {
    /**
     * The fields from here to imagePath are set only by initParams and read when the form is
     * built.
     */
    private String houseNumber;
    private String startPoint;
    private String endPoint;
    /**
     * Sent as its decimal text, for example 2 becomes "2".
     */
    private int numberType;
    /**
     * Taken from DateUtils.currentMonth when initParams runs, not when the request is sent.
     */
    private String paymentDay;
    private String quantity;
    private String remark;
    private String imagePath;
    /**
     * Filled only by a successful upload; fillSubmitParams reads its file url.
     */
    private ImageBean imageBean;

    public MeterPresenter(Activity activity) {
        super(activity);
    }

    /**
     * 展示图片失败
     */
    private void showImageError() {
        ((MeterView) getView()).showToast("图片损坏,请重试");
        // Dismissal is posted to the main handler so the dialog is touched on the UI thread
        // whichever thread calls this.
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
    }

    /**
     * 获取楼栋信息
     */
    private void fetchBuildingTree() {
        // The dialog shown here is not closed by either callback below; the dismiss calls in
        // fetchHouses's callbacks close it.
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在查询数据"));
        API.of(HttpService.class).queryBuildingAreaTree(AppSettings.getCommunityNumber2())
                .enqueue(new SimpleCallback<BuildTreeDTO>() {
                    @Override
                    public void onSuccess(BuildTreeDTO result) {
                        List<BuildingBean> buildingBeanList = result.getBuildingBeanList();
                        ((MeterView) getView()).showBuildings(buildingBeanList);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((MeterView) getView()).showToast(msg);
                    }
                });
    }

    /**
     * 获取房屋信息
     */
    private void fetchHouses() {
         API.of(HttpService.class).queryHouse(AppSettings.getCommunityNumber2())
                .enqueue(new SimpleCallback<HouseDTO>() {
                    @Override
                    public void onSuccess(HouseDTO result) {
                        List<HouseBean> houseBeanList = result.getHouseBeanList();
                        // The dialog is dismissed before the view check, so it closes even when no
                        // view is attached.
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        if(getView()!= null) {
                            ((MeterView) getView()).showHouses(houseBeanList);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        if(getView()!= null) {
                            ((MeterView) getView()).showToast(msg);
                        }
                    }
                });
    }

    /**
     * 填充提交表单
     * @param map 表单数据
     */
    private void fillSubmitParams( Map<String, RequestBody> map) {
        //房屋编号
        map.put("houseNumber", ApiUtils.getTextBody(houseNumber));
        //类型
        map.put("numberType", ApiUtils.getTextBody(String.valueOf(numberType)));
        //开始point
        map.put("startPoint",ApiUtils.getTextBody(String.valueOf(startPoint)));
        //结束point
        map.put("endPoint", ApiUtils.getTextBody(String.valueOf(endPoint)));
        //抄表数
        map.put("quantity",ApiUtils.getTextBody(String.valueOf(quantity)));
        //付款日期
        map.put("paymentDay",ApiUtils.getTextBody(paymentDay));
        // startPoint, endPoint and quantity above go through String.valueOf, so a null value is
        // sent as the text "null"; remark is left out of the form when isNotEmpty is false.
        if (StringUtils.isNotEmpty(remark)) {
            map.put("remark", ApiUtils.getTextBody(remark));
        }
        // Because initParams clears imageBean, an image url is sent only when a photo was uploaded
        // for this submission.
        if (imageBean != null) {
            String image = imageBean.getFileurl();
            if (StringUtils.isNotEmpty(image)) {
                map.put("image",ApiUtils.getTextBody(image));
            }
        }
    }

    /**
     * 提交抄表记录
     */
    private void submitRecord() {
        // With a photo path the upload goes first and submitMeter runs from its success callback;
        // without one the form is posted straight away.
        if (StringUtils.isNotEmpty(imagePath)) {
            try {
                uploadImage(imagePath);
            } catch (Exception e) {
            }
        }else {
            submitMeter();
        }
    }

    /**
     * 提交抄表
     */
    private void submitMeter(){
        // Each map key becomes the name of one multipart text part.
        HashMap<String, RequestBody> body = new HashMap<>();
        fillSubmitParams(body);
        API.of(HttpService.class).sumbitMeter(AppSettings.getCompanyId2(), body)
                .enqueue(new SimpleCallback<InputRecordDTO>() {
                    @Override
                    public void onSuccess(InputRecordDTO result) {
                        // On success the view is told through onSubmitSuccess, and on failure it
                        // shows the message; both callbacks close the dialog that submit opened.
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((MeterView) getView()).onSubmitSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((MeterView) getView()).showToast(msg);
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) throws UnsupportedEncodingException {
        Map<String, RequestBody> params = new HashMap<>();
        File reportFile = null;
        if (path != null) {
            reportFile = new File(path);
        }
        // The company id is sent both as a form part and as a call argument.
        params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        if (reportFile.exists()) {
            // The key closes the part name and appends a filename, so inside a quoted form-data
            // name it reads name="attachfile"; filename="my+pic.jpg" for a file called my pic.jpg,
            // because URLEncoder turns the space into a plus.
            params.put("attachfile\"; filename=\"" + URLEncoder.encode(reportFile.getName(), "UTF-8"), ApiUtils.getImageBody(reportFile));
            API.of(HttpService.class).uploadImgUrl(AppSettings.getCompanyId2(), params)
                    .enqueue(new SimpleCallback<ImageBeanDTO>() {
                        @Override
                        public void onSuccess(ImageBeanDTO result) {
                            ImageBean imageBean = result.getImageBean();
                            // A reply without an ImageBean ends the chain here: the reading is not
                            // submitted and the dialog is closed.
                            if (imageBean == null) {
                                ((MeterView) getView()).showToast("图片返回数据不正确");
                                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                                return;
                            }
                            // Stored on the presenter, not in the local of the same name, so
                            // fillSubmitParams can add its file url to the form that submitMeter
                            // builds next.
                            MeterPresenter.this.imageBean = imageBean;
                            submitMeter();
                        }
                        @Override
                        public void onFailed(String msg) {
                            ((MeterView) getView()).showToast(msg);
                            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        }
                    });
        } else {
            // When the path points to no existing file, the error toast is shown and the dialog
            // closes without a submit.
            showImageError();
        }
    }


    /**
     * Must be called before submit, since submit reads only these fields. Calling it again
     * replaces every field and clears any earlier upload result.
     */
    public void initParams(
            String houseNumber,
            int numberType,
            String startPoint,
            String endPoint,
            String quantity,
            String remark,
            String imagePath) {
        this.houseNumber = houseNumber;
        this.numberType = numberType;
        this.remark = remark;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.quantity = quantity;
        this.paymentDay = DateUtils.currentMonth();
        this.imagePath = imagePath;
        // A reading sends only its own photo, uploaded anew from imagePath.
        this.imageBean = null;
    }

    public void loadBuildings(){
        fetchBuildingTree();
    }

    public void loadHouses(){
        fetchHouses();
    }

    /**
     * Asks for the record already stored for this meter type and house id and passes it to
     * showInputRecord.
     */
    public void loadMeter(int numberType, int houseid){
        //查询当前录入信息
        API.of(HttpService.class).queryMeter(AppSettings.getCompanyId2(), numberType, houseid)
                .enqueue(new SimpleCallback<InputRecordDTO>() {
                    @Override
                    public void onSuccess(InputRecordDTO result) {
                        ((MeterView) getView()).showInputRecord(result.getInputRecordBean());
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((MeterView) getView()).showToast(msg);
                    }
                });
    }

    public void submit(){
        // The dialog opens before the upload or submit chain starts, and the chain's callbacks
        // close it.
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));
        submitRecord();
    }
}
