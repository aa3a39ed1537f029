/*
 * Lists incoming subpurchase records in a RecyclerView, one item_in_warehouse row per
 * SubpurchaseBean. createItemHolder inflates the row and wraps it in a SubpurchaseHolder. Its bind
 * fills the image, name, record number, time, quantity and specification from the bean at that
 * position. Taps on the row area and changes to the checkbox are passed, with the bean and its
 * position, to listeners that callers register through the two setters. Either listener may be
 * left unset, and then the event is dropped.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.dalsazo.pmanagement.entity.SubpurchaseBean;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class SubpurchaseInAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener itemClickListener;
    private PurChaseCartAdapter.CartCheckListener checkListener;

    public SubpurchaseInAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Returns the same layout for every view type.
        return R.layout.item_in_warehouse;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view type is compared with a layout id and then inflated as that resource. Any other
        // type falls back to the base adapter's holder.
        if (viewType == R.layout.item_in_warehouse) {
            View view = getInflater().inflate(viewType, parent, false);
            return new SubpurchaseHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }


    class SubpurchaseHolder extends ItemViewHolder {

        @BindView(R.id.img_goods)
        ImageView mImgGoods;
        @BindView(R.id.tv_goods_number)
        TextView mTvNumber;
        @BindView(R.id.tv_goods_spec)
        TextView mTvSpec;
        @BindView(R.id.layout_in)
        ViewGroup mLayoutIn;
        @BindView(R.id.tv_goods_datanumber)
        TextView mTv_dataNumber;
        @BindView(R.id.tv_goods_time)
        TextView mTv_time;
        @BindView(R.id.tv_goods_name)
        TextView mTv_name;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public SubpurchaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            // Items are stored as Object, so an item at this position that is not a
            // SubpurchaseBean fails this cast with ClassCastException.
            final SubpurchaseBean bean = ((SubpurchaseBean) get(position));
            // A non-empty payload list means a partial refresh. That skips reloading the image and
            // only updates the text and checkbox state below.
            if (payloads.isEmpty()) {
                // Centre-crops the bitmap to the view, then applies ImageLoadListener as a second
                // transformation.
                Glide.with(mImgGoods.getContext())
                        .asBitmap()
                        .load(bean.getImagePath()).transform(new CenterCrop(), new ImageLoadListener(mImgGoods.getContext()))
                        .into(mImgGoods);
            }
            // The previous bind's listener would report this change for its own bean and position.
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(bean.isGoodChecked());
            // getPurchaseItem() is dereferenced without a check, here and again for the
            // specification, so each bean must carry a purchase item.
            mTv_name.setText(bean.getPurchaseItem().getName());
            mTv_dataNumber.setText(bean.getSubPurchaseNumber());
            mTv_time.setText(bean.getCreateTime());
            // Converting to a String keeps setText from treating a numeric value as a resource id.
            String tvNumber = String.valueOf(bean.getSumNumber());
            String tvSpec = bean.getPurchaseItem().getSpecification();
            mTvNumber.setText(tvNumber);
            mTvSpec.setText(tvSpec);
            // A new listener is set on every bind. It captures this bind's bean and position and
            // replaces the one left from the recycled row's previous item.
            mLayoutIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, position);
                    }
                }
            });
            // This listener is registered only after setChecked. The state restored from the bean
            // therefore never reaches checkListener; only later changes to the checkbox do.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkListener != null) {
                        checkListener.onItemChecked(bean, isChecked, position);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sends RecyclerView's creation call through createItemHolder, so the layout-id check
        // there decides which holder is built.
        return createItemHolder(parent, viewType);
    }

    /**
     * The checkbox callback reuses the CartCheckListener type. It receives the bean, the new
     * checked state and the position.
     */
    public void setCheckListener(PurChaseCartAdapter.CartCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for row taps. object is the SubpurchaseBean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(Object object, int position);
    }
}
