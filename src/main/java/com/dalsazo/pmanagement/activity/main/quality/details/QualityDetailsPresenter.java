/*
 * Drives the network work for the quality-record screen: loadQualityDetails fetches one record and
 * passes it to the view, and a submission uploads the chosen photos one at a time before posting
 * the result. setSubmitData must be called before startUpload. uploadNextImage reads imagePaths at
 * uploadIndex, and each upload reply goes through ImageUploadCallback and ImageReadyTask back into
 * onImageLoaded, which stores the bean and then either moves to the next slot or calls
 * submitRecord. A null or empty path also ends the chain in submitRecord, and uploadFailed stops
 * it after an error.
 */
package com.dalsazo.pmanagement.activity.main.quality.details;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.ImageBean;
import com.dalsazo.pmanagement.entity.QualityBean;
import com.dalsazo.pmanagement.net.dto.QualityDetailsBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class QualityDetailsPresenter extends BasePresenter {
    /**
     * Submission values set by setSubmitData; isQualified is 1 for pass and 0 for fail, and it
     * decides the result shown after submitting.
     */
    private int dataNumber, isQualified;
    private String description;
    private List<String> imagePaths;

    // upload to server one by one
    private List<ImageBean> imageBeans = new ArrayList<>();
    private int uploadIndex = 0;
    /**
     * Set by any failed or unusable upload so onImageLoaded stops advancing; it is cleared at the
     * start of each uploadNextImage.
     */
    boolean uploadFailed;

    public QualityDetailsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Example with paths [a, b, null]: index 0 stores a's bean and, not being last, moves
     * uploadIndex to 1. Index 1 is not last either, because the list has three entries, so slot 2
     * is read and its null path calls submitRecord.
     */
    final void onImageLoaded(ImageBean bean, int index, boolean last) {
        // Uploads are sequential, so index never exceeds the current size; a repeated upload of
        // the same index replaces the earlier bean.
        if (index < imageBeans.size())
            imageBeans.set(index, bean);
        else
            imageBeans.add(index, bean);
        if (uploadFailed)
            return;
        // The final upload closes its progress dialog and submits at once; submitRecord then opens
        // its own dialog.
        if (last) {
            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
            submitRecord();
        } else {
            uploadIndex++;
            uploadNextImage();
        }
    }

    private void showImageCorrupted(int index) {
        ((QualityDetailsView) getView()).showMessage("第" + (index + 1) + "张图片损坏,请重试");
        uploadFailed = true;
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
    }

    /**
     * Image fields are numbered by bean position: beans at 0 and 1 give img1 and img2, and a bean
     * without a URL leaves its number out.
     */
    private void fillUploadParams(Map<String, RequestBody> params) {
        // The remark is sent only when it is non-empty, so a pass, which carries null, leaves it
        // out.
        if (!TextUtils.isEmpty(description))
            params.put("description", ApiUtils.getTextBody(description));
        params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        params.put("dataNumber", ApiUtils.getTextBody(String.valueOf(dataNumber)));
        params.put("isQualified", ApiUtils.getTextBody(String.valueOf(isQualified)));
        for (int i = 0; i < imageBeans.size(); i++) {
            String url = imageBeans.get(i).getFileurl();
            if (url == null)
                continue;
            params.put("img" + (i + 1), ApiUtils.getTextBody(url));
        }
    }

    private void uploadNextImage() {
        // A fresh attempt clears the failure flag left by an earlier one.
        uploadFailed = false;
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在上传第" + (uploadIndex + 1) + "张图片数据"));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = imagePaths.get(uploadIndex);
                    // A null entry is the grid's add-slot placeholder, so reaching it means every
                    // photo before it has been uploaded.
                    if (TextUtils.isEmpty(path)) {
                        submitRecord();
                    } else {
                        // An entry is last only when it is the list's final element, which happens
                        // when five photos leave no placeholder.
                        uploadImageFile(path, uploadIndex, uploadIndex == imagePaths.size() - 1);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void submitRecord() {
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在提交"));
        Map<String, RequestBody> map = new HashMap<>();
        // fill all params
        fillUploadParams(map);
        API.of(HttpService.class).submitQualityRecord(AppSettings.getCompanyId2(), map)
                .enqueue(new SimpleCallback<QualityDetailsBeanDTO>() {
                    @Override
                    public void onSuccess(QualityDetailsBeanDTO dto) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((QualityDetailsView) getView()).showCheckResult(isQualified == 1);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((QualityDetailsView) getView()).showMessage(msg);
                    }
                });
    }

    private void uploadImageFile(String pathname, int index, boolean last) throws UnsupportedEncodingException {
        Map<String, RequestBody> params = new HashMap<>();
        File file = pathname != null ? new File(pathname) : null;
        params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        if (file.exists()) {
            // The part key carries the URL-encoded file name after attachfile, so the multipart
            // header names both the field and the file.
            params.put("attachfile\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), ApiUtils.getImageBody(file));
            API.of(HttpService.class).uploadImgUrl(AppSettings.getCompanyId2(), params).enqueue(new ImageUploadCallback(this, index, last));
        } else {
            showImageCorrupted(index);
        }
    }

    public void setSubmitData(int dataNumber, int isQualified, String description, List<String> imagePaths) {
        this.dataNumber = dataNumber;
        this.isQualified = isQualified;
        this.description = description;
        this.imagePaths = imagePaths;
    }

    public void loadQualityDetails(int dataNumber) {
        // If the reply holds no record, null reaches showQualityDetails, and its steps return
        // early.
        API.of(HttpService.class).queryQualityDetails(AppSettings.getCompanyId2(), dataNumber)
                .enqueue(new SimpleCallback<QualityDetailsBeanDTO>() {
                    @Override
                    public void onSuccess(QualityDetailsBeanDTO dto) {
                        QualityBean qualityBean = dto.getQualityBean();
                        ((QualityDetailsView) getView()).showQualityDetails(qualityBean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((QualityDetailsView) getView()).showMessage(msg);
                    }
                });
    }

    public void startUpload() {
        uploadNextImage();
    }
}
