/*
 * Validates the add-goods fields, uploads the chosen picture, then creates the goods with the
 * picture URL the server returns. The required order is setGoodsInfo, then submit. Submit checks
 * the input, then uploadImage shows a loading dialog and sends the file as multipart. A successful
 * upload stores uploadedImage and calls submitGoods, which posts the form fields and reports the
 * created goods through onGoodsAdded. Every show and dismiss of LoadingDialog goes through the
 * main handler.
 */
package com.dalsazo.pmanagement.activity.main.purchase.add;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.entity.ImageBean;
import com.dalsazo.pmanagement.entity.LoadImageBean;
import com.dalsazo.pmanagement.net.dto.GoodsSingleDTO;
import com.dalsazo.pmanagement.net.dto.ImageBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AddGoodsPresenter extends BasePresenter {
    private String goodsName;
    private String brand;
    private String specification;
    private String price;
    private String count;
    private String imagePath;

    public AddGoodsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Checks run in field order and stop at the first empty one, so the user sees a single message
     * for each attempt.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(goodsName)) {
            ((AddGoodsView) getView()).showError("请输入物品名称");
            return false;
        }

        if (StringUtils.isEmpty(brand)) {
            ((AddGoodsView) getView()).showError("请输入物品品牌");
            return false;
        }

        if (StringUtils.isEmpty(specification)) {
            ((AddGoodsView) getView()).showError("请输入物品规格");
            return false;
        }

        if (StringUtils.isEmpty(price)) {
            ((AddGoodsView) getView()).showError("请输入物品单价");
            return false;
        }

        if (StringUtils.isEmpty(imagePath)) {
            ((AddGoodsView) getView()).showError("请上传图片");
            return false;
        }


        return true;
    }

    /**
     * Set only after a successful upload; fillRequestParams adds the picture part only when this
     * is non-null.
     */
    private ImageBean uploadedImage;

    private void onImageUploaded(ImageBean bean) {
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
        uploadedImage = bean;
        // Goods creation starts only from here, so it never runs before the picture URL is known.
        submitGoods();

    }

    private void onImageError() {
        ((AddGoodsView) getView()).showError("图片损坏,请重试");
        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);


    }

    private void fillRequestParams(Map<String, RequestBody> requestParams) {
        requestParams.put("name", ApiUtils.getTextBody(goodsName));
        requestParams.put("brand", ApiUtils.getTextBody(brand));
        requestParams.put("specifications", ApiUtils.getTextBody(specification));
        requestParams.put("price", ApiUtils.getTextBody(price));
        requestParams.put("number", ApiUtils.getTextBody(count));

        // Without an uploaded image the five text fields are still sent; only the pic part is left
        // out.
        if (uploadedImage == null) {
            return;
        }

        LoadImageBean imageBean = new LoadImageBean();
        // The pic value is a one-element JSON array, serialized by fastjson, whose entry has index
        // 1 and the uploaded file URL.
        imageBean.setIndex(1);
        imageBean.setImg(uploadedImage.getFileurl());
        List<LoadImageBean> loadImageBeans = new ArrayList<>();
        loadImageBeans.add(imageBean);

        requestParams.put("pic", ApiUtils.getTextBody(JSON.toJSONString(loadImageBeans)));
    }

    private void uploadImage() throws UnsupportedEncodingException {
        ThreadUtils.getMainHandler().post(()->
                LoadingDialog.showLoading(getActivity(), "正在上传图片数据")

        );
        uploadImageFile(imagePath);
    }

    private void submitGoods() {
        ThreadUtils.getMainHandler().post(()-> LoadingDialog.showLoading(getActivity(), "正在上传"));

        Map<String, RequestBody> requestParams = new HashMap<>();
        fillRequestParams(requestParams);

        API.of(HttpService.class)
                .addGoods(AppSettings.getCompanyId2(),requestParams)
                .enqueue(new SimpleCallback<GoodsSingleDTO>() {
                    // The loading dialog shown by submitGoods is not dismissed here; the view's
                    // onGoodsAdded dismisses it after the cart accepts the item.
                    @Override
                    public void onSuccess(GoodsSingleDTO goodsSingleDTO) {
                        GoodsBean goodsBean = goodsSingleDTO.getGoodsBean();
                        ((AddGoodsView) getView()).onGoodsAdded(goodsBean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                        ((AddGoodsView) getView()).showError(msg);
                    }
                });


    }

    private void uploadImageFile(String filePath) throws UnsupportedEncodingException {
        Map<String, RequestBody> requestParams = new HashMap<>();

        File file = null;
        if (filePath != null) {
            file = new File(filePath);

        }

        // The company id is sent twice: as the call's first argument and as a text part of the
        // form.
        requestParams.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));

        // When the file exists, its name is URL-encoded into the part key, so "a b.jpg" becomes
        // "a+b.jpg". A missing file ends the flow through onImageError before any request is sent.
        if (file.exists()) {
            // the part name carries the file name of the multipart upload
            requestParams.put("attachfile\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), ApiUtils.getImageBody(file));

        } else {
            onImageError();
            return;
        }


        API.of(HttpService.class)
                .uploadImgUrl(AppSettings.getCompanyId2(),requestParams)
                .enqueue(new SimpleCallback<ImageBeanDTO>() {
                    @Override
                    public void onSuccess(ImageBeanDTO imageBeanDTO) {
                        ImageBean imageBean = imageBeanDTO.getImageBean();
                        // A success response with no image body counts as a failure and stops the
                        // flow before the goods request.
                        if (imageBean == null) {
                            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                            ((AddGoodsView) getView()).showError("图片返回数据不正确");
                            return;
                        }
                        // onImageUploaded is handed to ThreadUtils.execute instead of running
                        // inline in this callback.
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                onImageUploaded(imageBean);
                            }
                        });

                    }

                    @Override
                    public void onFailed(String msg) {
                        ((AddGoodsView) getView()).showError(msg);
                        ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
                    }
                });
    }


    public void setGoodsInfo(String goodsName, String brand, String spec, String price, String count, String imagePath) {
        this.goodsName = goodsName;
        this.brand = brand;
        this.specification = spec;
        this.price = price;
        this.count = count;
        this.imagePath = imagePath;

    }

    /**
     * If validation fails, the flow stops here with the message already shown; otherwise the
     * upload starts and the rest happens in callbacks.
     */
    public void submit() {
        if (checkInput()) {
            try {
                uploadImage();
            } catch (Exception e) {

            }

        }
    }
}
