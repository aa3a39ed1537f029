/*
 * Form screen that collects a goods item's name, brand, specification, price, quantity and one
 * picture, then hands them to AddGoodsPresenter, which validates them, uploads the picture and
 * creates the goods. The quantity lives only in tv_choose_count: the minus and plus buttons, the
 * InputDialog and submission all read or write that text. The picture arrives through
 * onActivityResult, from the camera or the gallery. When the presenter reports the created goods
 * through onGoodsAdded, the item goes into the purchase cart and the screen closes with RESULT_OK.
 */
package com.dalsazo.pmanagement.activity.main.purchase.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.GoodsCartHelper;
import com.dalsazo.pmanagement.adapter.TakePhotoAdapter;
import com.dalsazo.pmanagement.dialog.BaseDialog;
import com.dalsazo.pmanagement.dialog.InputDialog;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.UriUtils;
import com.dalsazo.resid.image.ImageLoadListener;

import java.io.File;

public class AddGoodsActivity extends BaseActivity<AddGoodsPresenter> implements AddGoodsView, InputDialog.OnInputListener, TakePhotoAdapter.OnPhotoClickListener {

    @BindView(R.id.tv_goods_name)
    EditText mEd_name;
    @BindView(R.id.tv_goods_brand)
    EditText mEd_brand;
    @BindView(R.id.tv_goods_spec)
    EditText mEd_spec;
    @BindView(R.id.tv_goods_price)
    EditText mEd_price;
    @BindView(R.id.tv_choose_count)
    TextView tv_choose_count;
    @BindView(R.id.img_goods)
    ImageView imageView;
    /**
     * Starts empty, so the presenter's input check refuses to submit until loadImage has stored a
     * picture path.
     */
    private String imagePath = "";

    private void setCount(int count) {
        setCountText(String.valueOf(count));
    }

    /**
     * Every change to the quantity passes through here. Empty or zero text shows the minimum-stock
     * toast and keeps the old value: pressing minus at 1 gives setCount(0), which is refused, so
     * the count stays 1.
     */
    private void setCountText(String text) {
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showRes(this, R.string.text_min_stock, -1);
            return;
        }

        if (Integer.valueOf(text) == 0) {
            ToastUtils.showRes(this, R.string.text_min_stock, -1);
            return;
        }
        tv_choose_count.setText(text);
    }

    private void submitGoods() {
        String goodsName = mEd_name.getText().toString();
        String brand = mEd_brand.getText().toString();
        String spec = mEd_spec.getText().toString();
        String price = mEd_price.getText().toString();
        String count = tv_choose_count.getText().toString();

        // Field values go into the presenter first, because submit works only from what
        // setGoodsInfo stored.
        getPresenter().setGoodsInfo(goodsName, brand, spec, price, count, imagePath);
        getPresenter().submit();
    }

    private void loadImage(String path) {
        // The path is stored before display, so a later submit sends the same file that the
        // ImageView shows.
        imagePath = path;
        RequestBuilder builder = Glide.with(this).asBitmap();
        builder.load(path);
        ((RequestBuilder) builder.transform(new CenterCrop(), new ImageLoadListener(this))).into(imageView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void onInputConfirmed(int index, String message) {
        setCountText(message);
    }

    @Override
    public AddGoodsPresenter createPresenter() {

        return new AddGoodsPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showText(this, msg, -1);
    }


    @Override
    public void onGoodsAdded(GoodsBean goodsBean) {
        // The new goods goes into the cart under the first entry of its spec list, with the
        // quantity read again from tv_choose_count.
        boolean success = GoodsCartHelper.addGoodsToCart(
                goodsBean,
                goodsBean.getSpecList().get(0).getName(),
                Integer.valueOf(tv_choose_count.getText().toString()));
        if (success) {
            // The success toast, the result and finish happen only when the cart accepts the item;
            // the dismissal goes through the main handler, as the presenter's dialog calls do.
            ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
            ToastUtils.showRes(this, R.string.text_add_goods_purchase_cart, -1);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPhotoClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // The camera branch does not read the intent data, which is why the null check comes only
        // after it; the path kept by CameraUtils is compressed and then cleared before display.
        if (requestCode == 4) {
            //从拍照
            String sourcePath = CameraUtils.getPhotoPath();
            String loadPath = ImageUtils.compress(sourcePath, true);
            CameraUtils.clearPhotoPath();
            loadImage(loadPath);
        } else {
            if (data == null) {
                return;
            }
            //相册
            if (requestCode == 10) {
                String loadPath = UriUtils.getPath(this, data.getData());
                // compress images larger than 1 MB
                long length = new File(loadPath).length() / 1024;
                if (length > 1024) {
                    loadPath = ImageUtils.compress(loadPath, false);
                }
                loadImage(loadPath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_choose_count, R.id.img_goods, R.id.btn_sub, R.id.btn_add, R.id.btn_ok})
    public void onViewClicked(View view) {
        BaseDialog dialog;
        switch (view.getId()) {
            case R.id.tv_choose_count:
                dialog = new InputDialog(this, this, tv_choose_count.getText().toString(), -1);
                dialog.show();
                break;
            case R.id.img_goods:
                dialog = new PhotoDialog(this);
                dialog.show();
                break;
            case R.id.btn_sub:
                setCount(Integer.valueOf(tv_choose_count.getText().toString()) - 1);
                break;
            case R.id.btn_add:
                setCount(Integer.valueOf(tv_choose_count.getText().toString()) + 1);
                break;
            case R.id.btn_ok:
                submitGoods();
                break;
        }
    }
}
