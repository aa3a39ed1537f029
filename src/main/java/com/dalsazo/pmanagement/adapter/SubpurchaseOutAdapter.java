/*
 * Shows outgoing order items as read-only item_out_warehouse rows. createItemHolder builds a
 * SubpurchaseOutHolder. Its bind copies the image, name, quantity, specification, warehouse name
 * and classification from the OutOrderItemBean at that position. No click or check callbacks are
 * attached, so the rows only display data.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.OutOrderItemBean;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class SubpurchaseOutAdapter extends BaseRecyclerAdapter {
    public SubpurchaseOutAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_out_warehouse;
    }


    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view type is matched against the layout id and then inflated as that layout. Other
        // types go to the base adapter.
        if (viewType == R.layout.item_out_warehouse) {
            View view = getInflater().inflate(viewType, parent, false);
            return new SubpurchaseOutHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }


    class SubpurchaseOutHolder extends ItemViewHolder {

        @BindView(R.id.img_goods)
        ImageView mImgGoods;
        @BindView(R.id.tv_goods_number)
        TextView mTvNumber;
        @BindView(R.id.tv_goods_spec)
        TextView mTvSpec;
        @BindView(R.id.tv_goods_warehouse)
        TextView mTv_wareHouse;
        @BindView(R.id.tv_goods_type)
        TextView mTv_type;
        @BindView(R.id.tv_goods_name)
        TextView mTv_name;

        public SubpurchaseOutHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            // Fails with ClassCastException if the item at this position is not an
            // OutOrderItemBean.
            final OutOrderItemBean bean = ((OutOrderItemBean) get(position));

            // The image is reloaded on every bind, whatever the payloads. It is centre-cropped
            // first, then passed through ImageLoadListener.
            Glide.with(mImgGoods.getContext())
                    .asBitmap()
                    .load(bean.getImagePath()).transform(new CenterCrop(), new ImageLoadListener(mImgGoods.getContext()))
                    .into(mImgGoods);

            mTv_name.setText(bean.getName());
            // The quantity is turned into text first so that setText does not take it as a
            // resource id.
            String tvNumber = String.valueOf(bean.getNumber());
            String tvSpec = bean.getSpecification();

            mTvNumber.setText(tvNumber);
            mTvSpec.setText(tvSpec);
            mTv_wareHouse.setText(bean.getWarehouseName());
            mTv_type.setText(bean.getClassifyName());


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates so that the layout-id check in createItemHolder picks the holder.
        return createItemHolder(parent, viewType);
    }
}
