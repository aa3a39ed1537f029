/*
 * Checks the edited person, sends each face photo to the server for detection one at a time, and
 * then sends the update with the detection results. setFormData must be called before submitForm.
 * submitForm validates the form and starts uploadNextFace, which either moves detectFace to a
 * background thread or, on reaching a null or empty entry, goes straight to updateWorker2. Each
 * upload replies through FaceCheckCallback. A result returns on the main thread to onFaceDetected,
 * which either advances to the next photo or, after the last photo, sends the update.
 */
package com.dalsazo.pmanagement.activity.main.personal.modify;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dalsazo.AppSettings;
import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.FaceBean;
import com.dalsazo.pmanagement.entity.UserFaceBean;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.net.dto.UserDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.CollectionUtils;
import com.dalsazo.pmanagement.utils.ContentUtils;
import com.dalsazo.pmanagement.utils.FileUtils;
import com.dalsazo.pmanagement.utils.IdCardUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

public class ModifyPresenter extends BasePresenter {

    private String idCard, phone, personName, departmentName;
    private String departmentNumber, sex, position, email;
    private List<UserFaceBean> faceList;
    /**
     * Position in faceList of the photo being processed. onFaceDetected advances it, and only a
     * failed update request resets it.
     */
    private int faceIndex = 0;
    /**
     * Package-visible so that FaceCheckCallback can set it when a detection fails. uploadNextFace
     * clears it at the start of each step.
     */
    boolean aborted;
    /**
     * Detection results in the order they arrive, read by fillUpdateParams. Only the update
     * failure path clears it.
     */
    private List<FaceBean> faceBeans = new ArrayList<>();

    public ModifyPresenter(Activity context) {
        super(context);
    }

    private boolean validateForm() {
        boolean result = true;
        // The checks run in this order, and only the first one that fails shows a message. An
        // empty email passes, and the first faceList entry must be a photo.
        if (phone.length() != 11) {
            result = false;
            ((ModifyView) getView()).showError("请输入正确的手机号");
        } else if (!IdCardUtils.isValidIdCard(idCard)) {
            result = false;
            ((ModifyView) getView()).showError("请输入正确的身份证号");
        } else if (CollectionUtils.isEmpty(faceList) || faceList.get(0) == null) {
            result = false;
            ((ModifyView) getView()).showError("请上传人脸照片");
        } else if (!"1".equalsIgnoreCase(sex) &&
                !"2".equalsIgnoreCase(sex)) {
            result = false;
            ((ModifyView) getView()).showError("请选择性别");
        } else if (StringUtils.hasText(email) &&
                !ContentUtils.isEmail(email)) {
            result = false;
            ((ModifyView) getView()).showError("请输入正确的邮箱账号");
        }
        return result;
    }

    void onFaceDetected(FaceBean faceBean, int indexOfFace, boolean lastFace) {
        // The result is recorded before the aborted check, so a reply that arrives after an abort
        // still lands in faceBeans.
        faceBeans.add(faceBean);
        Log.d("dev", "faceImage = " + faceBean.getFaceImage());
        if (aborted) {
            return;
        }
        // Example with faceList [A, B, null]: neither A nor B is last, so each advances faceIndex,
        // and at index 2 uploadNextFace finds the null and sends the update. With five photos and
        // no null, the fifth photo is last and the update is sent here.
        if (lastFace) {
            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
            updateWorker2();
        } else {
            faceIndex++;
            uploadNextFace();
        }
    }

    private void onFaceUploadFailed(int indexOfFace) {
        ((ModifyView) getView()).showError("第" + (indexOfFace + 1) + "张图片损坏,请重试");
        aborted = true;
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
    }

    /**
     * Runs on the background thread started by uploadNextFace, so the dialog is posted to the main
     * handler. The current faceIndex is copied so that the reply carries the index it was sent
     * for.
     */
    private void detectFace(UserFaceBean faceBean) {
        //上传人脸图片
        ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(),
                "正在检测第" + (faceIndex + 1) + "张人脸图片数据"));
        boolean localImage = faceBean.isLocalImage();
        String imagePath = faceBean.getFaceImage();
        int indexOfFace = faceIndex;
        // lastFace is true only for the final list entry, so a list that ends in a null entry
        // never marks a photo as last.
        boolean lastFace = indexOfFace == faceList.size() - 1;

        uploadFace(localImage, imagePath, indexOfFace,
                lastFace);
    }

    private void uploadFace(boolean isLocalImage, String imagePath,
                            int indexOfFace, boolean lastFace) {
        File imageFile;
        Map<String, RequestBody> map = new HashMap<>();
        try {
            // A photo not flagged as local is decoded and written as a JPEG into the images
            // directory under a timestamp name before it is uploaded.
            if (!isLocalImage) {
                Bitmap bitmap = ImageUtils.decodeBitmap(imagePath);
                if (bitmap == null) {
                    onFaceUploadFailed(indexOfFace);
                    return;
                }
                String newImagePath = Prefs.getImagesDir().getPath()
                        + File.separator
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                        + ".jpg";
                imageFile = new File(newImagePath);
                FileUtils.prepareFile(Prefs.getImagesDir().getPath(), imageFile);
                ImageUtils.saveBitmap(false, bitmap, imageFile, 100);
            } else {
                imageFile = new File(imagePath);
            }
            // Every upload also carries the community number as a text part.
            map.put("communityNumber", ApiUtils.getTextBody(
                    String.valueOf(AppSettings.getCommunityNumber2())));
            if (imageFile.exists()) {
                // The part name closes its own quote and appends a filename attribute, so the
                // part's form-data header names the file. The filename is URL-encoded as UTF-8.
                map.put("imageFile\"; filename=\""
                                + URLEncoder.encode(imageFile.getName(), "UTF-8"),
                        ApiUtils.getImageBody(imageFile));
            } else {
                onFaceUploadFailed(indexOfFace);
                return;
            }
        } catch (Exception e) {
            // Any failure while preparing the parts aborts the run in the same way as a missing
            // file.
            onFaceUploadFailed(indexOfFace);
            e.printStackTrace();
            return;
        }

        // The request is asynchronous, and FaceCheckCallback continues the chain with this photo's
        // index and last flag.
        API.of(HttpService.class)
                .uploadFaceUrl(map)
                .enqueue(new FaceCheckCallback(this, indexOfFace, lastFace));
    }

    /**
     * Sends the form plus the collected face results. On failure, faceIndex returns to 0 and the
     * collected results are dropped, so the next submit starts from the first photo.
     */
    private void updateWorker2() {
        ThreadUtils.getMainHandler().post(() ->
                LoadingDialog.showLoading(getActivity(), "正在更新"));
        Map<String, RequestBody> data = new HashMap<>();
        fillUpdateParams(data);

        API.of(HttpService.class)
                .updateWorker(AppSettings.getCompanyId2(), data)
                .enqueue(new SimpleCallback<UserDTO>() {
                    @Override
                    public void onSuccess(UserDTO userDTO) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        UserPersonBean data = userDTO.getUserBean();
                        ((ModifyView) getView()).onUpdateSuccess(data);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        faceIndex = 0;
                        faceBeans.clear();
                        ((ModifyView) getView()).showError(msg);
                    }
                });
    }

    private void fillUpdateParams(Map<String, RequestBody> data) {
        data.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
        data.put("name", ApiUtils.getTextBody(personName));
        data.put("phoneNumber", ApiUtils.getTextBody(phone));
        data.put("idCard", ApiUtils.getTextBody(idCard));
        data.put("departmentName", ApiUtils.getTextBody(departmentName));
        data.put("departmentNumber", ApiUtils.getTextBody(departmentNumber));
        data.put("workerNumber", ApiUtils.getTextBody(AppSettings.getWorkerNumber2()));
        data.put("sex", ApiUtils.getTextBody(sex));

        // Position and email are sent only when non-empty, while the other fields are always sent.
        if (!TextUtils.isEmpty(position)) {
            data.put("position", ApiUtils.getTextBody(position));
        }
        if (!TextUtils.isEmpty(email)) {
            data.put("email", ApiUtils.getTextBody(email));
        }
        //人脸信息
        for (int i = 0; i < faceBeans.size(); i++) {
            FaceBean faceBean = faceBeans.get(i);
            // Keys use the result's position in faceBeans, so a skipped result leaves a gap. For
            // example, if only results 0 and 2 are valid, the keys are faceList[0] and
            // faceList[2].
            if (faceBean != null && StringUtils.hasText(faceBean.getFaceImage(), faceBean.getFaceData())) {
                data.put("faceList[" + i + "].faceImage",
                        ApiUtils.getTextBody(faceBean.getFaceImage()));
                data.put("faceList[" + i + "].faceData",
                        ApiUtils.getTextBody(faceBean.getFaceData()));
            }
        }
    }

    private void uploadNextFace() {
        // Each step clears aborted, so a new submit after an abort can proceed.
        aborted = false;
        UserFaceBean faceBean = faceList.get(faceIndex);
        // A null or empty entry ends the photo pass, and the update is sent with the results
        // collected so far.
        if (faceBean == null || !StringUtils.hasText(faceBean.getFaceImage())) {
            updateWorker2();
        } else {
            ThreadUtils.runOnBackground(() -> detectFace(faceList.get(faceIndex)));
        }
    }

    public void setFormData(String personName, String phone, String idCard,
                            String departmentName, String departmentNumber, String sex,
                            String position, String email,
                            List<UserFaceBean> faceList) {
        this.personName = personName;
        this.phone = phone;
        this.idCard = idCard;
        this.departmentName = departmentName;
        this.departmentNumber = departmentNumber;
        this.sex = sex;
        this.position = position;
        this.email = email;
        // Stores the activity's own list, so photos added later are seen by the next submit.
        this.faceList = faceList;

    }

    public void loadWorker() {
        // On success the activity fills the form from the returned person. On failure it shows the
        // server's message.
        API.of(HttpService.class)
                .queryWorkerDetails(AppSettings.getCompanyId2())
                .enqueue(new SimpleCallback<UserDTO>() {
                    @Override
                    public void onSuccess(UserDTO userDTO) {
                        ModifyView view = (ModifyView) getView();
                        view.showPerson(userDTO.getUserBean());
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((ModifyView) getView()).showError(msg);
                    }
                });
    }

    public void submitForm() {
        if (validateForm()) {
            uploadNextFace();
        }
    }
}
