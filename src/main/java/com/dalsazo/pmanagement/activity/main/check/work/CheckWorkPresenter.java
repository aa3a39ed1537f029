/*
 * Loads a check record for the screen and submits the finished check. startSubmit resets state and
 * calls processNextDevice, which walks deviceList using deviceIndex. A device with isQualified 0
 * has its imglist uploaded one image at a time (uploadDeviceImage, uploadImage in the background,
 * ImageUploadCallback, ImageReadyTask, handleImageResult), and the returned URLs are stored as
 * JSON in its img field. Once the index passes the end, submitRecord posts the multipart form. A
 * failed upload sets uploadFailed, shows an error, dismisses the loading dialog and ends the
 * chain, and setSubmitData must run before startSubmit.
 */
package com.dalsazo.pmanagement.activity.main.check.work;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.CheckRecordBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.entity.ImageBean;
import com.dalsazo.pmanagement.entity.LoadImageBean;
import com.dalsazo.pmanagement.net.dto.CheckRecordBeanDTO;
import com.dalsazo.pmanagement.net.dto.CheckRecordDetailsBeanDTO;
import com.dalsazo.pmanagement.net.dto.ImageBeanDTO;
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

public class CheckWorkPresenter extends BasePresenter {

    /**
     * This collects the uploaded images of the current device only; it is emptied after each
     * device and at every startSubmit.
     */
    private List<ImageBean> images = new ArrayList<>();
    /**
     * imageIndex is the position in the current device's imglist. groupIndex counts the failed
     * devices already finished, and messages show it 1-based.
     */
    int imageIndex = 0;
    int groupIndex = 0;
    /**
     * Once this is set, handleImageResult stops the chain; only startSubmit clears it again.
     */
    boolean uploadFailed;

    private int deviceIndex = 0;
    /**
     * Filled by setSubmitData from the record number and sent as the form's dataNumber.
     */
    private int dataNumber;
    private int isQualified;
    private List<CheckRecordDeviceBean> deviceList;

    public CheckWorkPresenter(Activity activity) {
        super(activity);
    }

    /**
     * last is true for a device's last image. Uploads run one at a time, so imgIndex equals the
     * current list size and the add does not throw.
     */
    final void handleImageResult(CheckRecordDeviceBean deviceBean, ImageBean bean, int imgIndex, boolean last) {
        images.add(imgIndex, bean);
        // The image is still stored when the flag is set, but no further upload or submit follows.
        if (uploadFailed) {
            return;
        }
        if (last) {
            // The JSON has to be built before images is cleared, or the device would get an empty
            // array.
            deviceBean.setImg(buildImagesJson());
            images.clear();
            groupIndex++;
            deviceIndex++;
            processNextDevice();
        } else {
            imageIndex++;
            uploadDeviceImage(deviceBean);
        }
    }

    /**
     * Runs when a path is empty or the file does not exist. It sets uploadFailed and dismisses the
     * dialog, so nothing further follows for this submit.
     */
    private void reportImageError() {
        ((CheckWorkView) getView()).showError("第" + (groupIndex + 1) + "组第" + (imageIndex + 1) + "张图片损坏,请重试");
        uploadFailed = true;
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
    }

    private void loadCheckRecord(int recordNumber) {
        API.of(HttpService.class).queryCheckRecordDetails(AppSettings.getCompanyId2(), recordNumber).enqueue(new SimpleCallback<CheckRecordDetailsBeanDTO>() {
            @Override
            public void onSuccess(CheckRecordDetailsBeanDTO data) {
                CheckRecordBean bean = data.getCheckRecordBean();
                // A null view means the screen has detached, and the result is then dropped.
                if (getView() != null) {
                    ((CheckWorkView) getView()).showCheckRecord(bean);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    ((CheckWorkView) getView()).showError(msg);
                }
            }
        });
    }

    /**
     * The device fields are sent as indexed form parts. For two devices that gives
     * recordDeviceList[0].isQualified and recordDeviceList[1].isQualified, and likewise for the
     * other fields. A null isQualified is sent as 1, and an empty exceptionDesc is left out.
     */
    private void fillSubmitParams(Map<String, RequestBody> params) {
        params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        params.put("dataNumber", ApiUtils.getTextBody(String.valueOf(dataNumber)));
        params.put("isQualified", ApiUtils.getTextBody(String.valueOf(isQualified)));
        for (int i = 0; i < deviceList.size(); i++) {
            CheckRecordDeviceBean deviceBean = deviceList.get(i);
            String exceptionDesc = deviceBean.getExceptionDesc();
            if (!TextUtils.isEmpty(exceptionDesc)) {
                params.put("recordDeviceList[" + i + "].exceptionDesc", ApiUtils.getTextBody(exceptionDesc));
            }
            Integer itemQualified = deviceBean.getIsQualified();
            if (itemQualified == null) {
                itemQualified = 1;
            }
            params.put("recordDeviceList[" + i + "].isQualified", ApiUtils.getTextBody(String.valueOf(itemQualified)));
            params.put("recordDeviceList[" + i + "].dataNumber", ApiUtils.getTextBody(String.valueOf(deviceBean.getDataNumber())));
            params.put("recordDeviceList[" + i + "].checkResult", ApiUtils.getTextBody(deviceBean.getCheckResult()));
            params.put("recordDeviceList[" + i + "].dealTime", ApiUtils.getTextBody(deviceBean.getDealTime()));
            params.put("recordDeviceList[" + i + "].img", ApiUtils.getTextBody(deviceBean.getImg()));
        }
    }
    /**
     * Entry indexes are 1-based: two uploaded images give a JSON array with index 1 for the first
     * file URL and index 2 for the second. No images gives "[]".
     */
    public String buildImagesJson() {
        List<LoadImageBean> imgs = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                LoadImageBean t = new LoadImageBean();
                t.setIndex(i + 1);
                t.setImg(images.get(i).getFileurl());
                imgs.add(t);
            }
        }
        return JSON.toJSONString(imgs);
    }

    /**
     * This only stores the values; nothing is sent until startSubmit.
     */
    public void setSubmitData(int recordNumber, int qualified, List<CheckRecordDeviceBean> devices) {
        this.dataNumber = recordNumber;
        this.isQualified = qualified;
        this.deviceList = devices;
    }

    public void loadRecord(int recordNumber) {
        loadCheckRecord(recordNumber);
    }

    public void startSubmit() {
        // Start every submit from a clean state so a retry after a failed upload can proceed
        uploadFailed = false;
        deviceIndex = 0;
        groupIndex = 0;
        images.clear();
        processNextDevice();
    }

    // Uploads the images of every failed device in turn, then submits the record
    public void processNextDevice() {
        // For example, with devices [isQualified 1, 0, null], device 0 is skipped, device 1 has
        // its images uploaded, device 2 is skipped and then the record is submitted. A null
        // isQualified counts as passed.
        if (deviceIndex >= deviceList.size()) {
            submitRecord();
            return ;
        }
        CheckRecordDeviceBean device = deviceList.get(deviceIndex);
        if (device.getIsQualified() != null && device.getIsQualified() == 0) {
            // The image position restarts for each failed device, while groupIndex keeps counting
            // across devices.
            imageIndex = 0;
            uploadDeviceImage(device);
        } else {
            deviceIndex++;
            processNextDevice();
        }
    }

    /**
     * This can run on a background thread (via ImageReadyTask), so the dialog calls are posted to
     * the main handler.
     */
    public void submitRecord() {
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(),"正在提交"));
        Map<String, RequestBody> body = new HashMap<>();
        fillSubmitParams(body);
        API.of(HttpService.class).submitCheckRecord(AppSettings.getCompanyId2(), body).enqueue(new SimpleCallback<CheckRecordBeanDTO>() {
            @Override
            public void onSuccess(CheckRecordBeanDTO data) {
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                if (getView() != null) {
                    ((CheckWorkView) getView()).onSubmitSuccess();
                }
            }

            @Override
            public void onFailed(String msg) {
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                if (getView() != null) {
                    ((CheckWorkView) getView()).showError(msg);
                }
            }
        });
    }

    public void uploadDeviceImage(CheckRecordDeviceBean deviceBean) {
        final List<String> imglist = deviceBean.getImglist();
        // The device needs at least one image path, because index 0 is read right away.
        String imagePath = imglist.get(imageIndex);
        if (TextUtils.isEmpty(imagePath)) {
            reportImageError();
        } else {
            ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "正在上传第"  + (groupIndex + 1) + "组第" + (imageIndex + 1) + "张图片数据"));
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // last is worked out when the task runs, and imageIndex does not change until
                    // this image's result is handled, so it refers to the current image.
                    uploadImage(deviceBean, imagePath, imageIndex == imglist.size() - 1);
                }
            });
        }
    }

    /**
     * uploadDeviceImage calls this only with a non-empty path, so a missing file is the failure to
     * expect here. It is reported the same way as an empty path.
     */
    public void uploadImage(CheckRecordDeviceBean deviceBean, String imagePath, boolean last) {
        Map<String, RequestBody> body = new HashMap<>();
        File file = imagePath != null ? new File(imagePath) : null;
        body.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        if (file.exists()) {
            try {
                // The part name carries the file name so the multipart header gets a filename attribute
                body.put("attachfile\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), ApiUtils.getImageBody(file));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            API.of(HttpService.class).uploadImgUrl(AppSettings.getCompanyId2(), body).enqueue(new ImageUploadCallback(this, deviceBean, last));
        } else {
            reportImageError();
        }
    }

    /**
     * Each upload gets its own callback, which keeps the device and its last flag so the result is
     * credited to the right device.
     */
    class ImageUploadCallback extends SimpleCallback<ImageBeanDTO> {
        final CheckWorkPresenter presenter;
        final CheckRecordDeviceBean deviceBean;
        final boolean last;

        ImageUploadCallback(CheckWorkPresenter presenter, CheckRecordDeviceBean deviceBean, boolean last) {
            this.presenter = presenter;
            this.deviceBean = deviceBean;
            this.last = last;
        }

        @Override
        public void onSuccess(ImageBeanDTO data) {
            ImageBean bean = data.getImageBean();
            // An answer with no image data counts as a failed upload, and the chain stops.
            if (bean == null) {
                if (presenter.getView() != null) {
                    ((CheckWorkView) presenter.getView()).showError("第" + (presenter.groupIndex + 1) + "组第" + (presenter.imageIndex + 1) + "张图片返回数据不正确");
                }
                presenter.uploadFailed = true;
                ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
            } else {
                // handleImageResult, and any submitRecord it leads to, runs on a background thread
                // and not on this callback's thread.
                ThreadUtils.runInBackground(new ImageReadyTask(this, bean));
            }
        }

        @Override
        public void onFailed(String msg) {
            presenter.uploadFailed = true;
            if (presenter.getView() != null) {
                ((CheckWorkView) presenter.getView()).showError(msg);
            }
            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
        }

        class ImageReadyTask implements Runnable {
            final ImageUploadCallback callback;
            final ImageBean imageBean;

            ImageReadyTask(ImageUploadCallback callback, ImageBean bean) {
                this.callback = callback;
                imageBean = bean;
            }

            @Override
            public void run() {
                // The position passed in is the current imageIndex, which equals images.size()
                // because each device adds exactly one image per completed upload.
                presenter.handleImageResult(callback.deviceBean, imageBean, presenter.imageIndex, last);
            }
        }
    }
}
