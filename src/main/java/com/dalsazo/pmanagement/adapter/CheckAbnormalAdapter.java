/*
 * Displays CheckRecordDeviceBean entries in a RecyclerView, each row showing an optional exception
 * description and up to six images loaded with Glide. bind sets the text and then calls
 * bindImages, which hides all six slots. It then fills them in order from the JSON string in
 * getImg or, when that is empty, from the URL list in getImglist. The row's root view is hidden
 * only when the string is empty and the list is null.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.entity.LoadImageBean;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class CheckAbnormalAdapter extends BaseRecyclerAdapter {

    public CheckAbnormalAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int layoutId) {
        // A single layout for all rows.
        return R.layout.item_abnormal;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int layoutId) {
        if (layoutId == R.layout.item_abnormal) {
            View view = getInflater().inflate(layoutId, parent, false);
            return new AbnormalHold(view);
        }
        return super.createItemHolder(parent, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used directly as the layout id.
        return createItemHolder(parent, viewType);
    }

    class AbnormalHold extends ItemViewHolder {

        @BindView(R.id.rootview)
        RelativeLayout mRootView;
        @BindView(R.id.tv_check_abnormal_details)
        TextView tv_details;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.img4)
        ImageView img4;
        @BindView(R.id.img5)
        ImageView img5;
        @BindView(R.id.img6)
        ImageView img6;

        /**
         * 获取图片View
         */
        private ImageView getImageView(int index) {
            // Index 0 to 5 maps to img1 to img6. Any other index gives null, which showImage
            // treats as having no slot.
            switch (index) {
                case 0 : return img1;
                case 1 : return img2;
                case 2 : return img3;
                case 3 : return img4;
                case 4 : return img5;
                case 5 : return img6;
            }
            return null;
        }

        /**
         * 用Glide显示图片
         */
        private void loadImage(ImageView imgView, String url) {
            // img_photo2 shows when the load fails. The listener gets the host activity as its context.
            RequestBuilder builder = Glide.with(imgView.getContext()).asDrawable().error(R.drawable.img_photo2);
            builder.load(url);
            ((RequestBuilder) builder.transform(new CenterCrop(), new ImageLoadListener(getActivity())))
                    .into(imgView);
        }

        /**
         * 获取图片集合并循环绑定图片加载
         */
        private void bindImages(CheckRecordDeviceBean bean) {
            String image = bean.getImg();
            for (int i = 0; i < 6; i++) {
                // All six slots are hidden first, so a recycled row does not keep images from an
                // earlier item that had more.
                getImageView(i).setVisibility(View.GONE);
            }
            // A non-empty img string takes priority; imglist is used only when that string is null
            // or empty.
            if (TextUtils.isEmpty(image)) {
                // 使用Imglist
                List<String> imglist = bean.getImglist();
                // With no string and no list, the root view is hidden and no image is loaded.
                if (imglist == null) {
                    mRootView.setVisibility(View.GONE);
                    return;
                }
                mRootView.setVisibility(View.VISIBLE);
                // List.remove(Object) drops the first null URL before slots are assigned, so the
                // URL after it moves up into its slot.
                imglist.remove(null);

                // URLs fill slots in list order; an empty list leaves the root visible with every
                // slot hidden.
                for (int i = 0; i < imglist.size(); i++) {
                    String url = imglist.get(i);
                    ImageView img = getImageView(i);
                    showImage(img, url);
                }
            } else {
                mRootView.setVisibility(View.VISIBLE);
                // The string is parsed as a JSON array of LoadImageBean, and each element's img
                // value becomes the URL for the slot at its index.
                List<LoadImageBean> imageBeanList = JSON.parseArray(image, LoadImageBean.class);
                // For example, an array of 8 entries fills img1 to img6, while indexes 6 and 7 get
                // a null slot and are skipped.
                for (int i = 0; i < imageBeanList.size(); i++) {
                    String url = imageBeanList.get(i).getImg();
                    ImageView img = getImageView(i);
                    showImage(img, url);
                }
            }
        }

        /**
         * 显示图片
         */
        private void showImage(ImageView img, String path) {
            // 只有六个图片位置，多出的图片不显示
            if (img == null) {
                return;
            }
            // Visibility is restored here because bindImages hid every slot before filling them.
            img.setVisibility(View.VISIBLE);
            loadImage(img, path);
        }

        public AbnormalHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定数据
         */
        @Override
        public void bind(int pos, List<Object> payloads) {
            super.bind(pos, payloads);
            CheckRecordDeviceBean bean = (CheckRecordDeviceBean) get(pos);
            // 异常描述
            String exceptionDesc = bean.getExceptionDesc();
            // An empty or null description hides the text view, so a recycled row never shows an
            // earlier item's description.
            if (TextUtils.isEmpty(exceptionDesc)) {
                tv_details.setVisibility(View.GONE);
            } else {
                tv_details.setVisibility(View.VISIBLE);
                tv_details.setText(exceptionDesc);
            }
            // Images are bound after the text on every bind, with or without payloads.
            bindImages(bean);
        }
    }

}
