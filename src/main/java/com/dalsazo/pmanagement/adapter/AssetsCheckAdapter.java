/*
 * Displays the items of an asset check as filterable RecyclerView rows. Each AssetsCheck holder
 * loads the item image and shows its number and highlighted name. It then uses the check, storage
 * and borrow state fields to show either a status icon with status text for checked items or the
 * in-ware and out-ware actions for unchecked ones. Taps on those actions go, with the row
 * position, to the OnItemClickListener set through setOnItemClickListener.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.AssetsCheckItemBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class AssetsCheckAdapter extends FilterableAdapter {

    public AssetsCheckAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int layoutId) {
        // One layout for every item, whatever id is passed in.
        return R.layout.item_assets_check;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int layoutId) {
        if (layoutId == R.layout.item_assets_check) {
            View view = getInflater().inflate(layoutId, parent, false);
            return new AssetsCheck(view);
        }
        return super.createItemHolder(parent, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as the layout id handed to createItemHolder.
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object item) {
        // Routed through getItemTitle. Items must be AssetsCheckItemBean, or the cast throws
        // ClassCastException.
        return getItemTitle((AssetsCheckItemBean) item);
    }

    @Override
    public String getSecondaryText(Object item) {
        return getItemSubtitle((AssetsCheckItemBean) item);
    }

    public String getItemTitle(AssetsCheckItemBean entity) {
        return entity.getName();
    }

    public String getItemSubtitle(AssetsCheckItemBean emtity) {
        // Always null, so items have no secondary text.
        return null;
    }

    /**
     * Null until set, and action taps are then ignored.
     */
    private OnItemClickListener checkListener;
    public void setOnItemClickListener(OnItemClickListener l) {
        checkListener = l;
    }

    class AssetsCheck extends ItemViewHolder implements View.OnClickListener {

        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.tv_number)
        TextView mTv_number;
        @BindView(R.id.tv_title)
        TextView mTv_title;
        @BindView(R.id.tv_status)
        TextView mTv_status;
        @BindView(R.id.img_status)
        ImageView img_status;

        @BindView(R.id.layout_1)
        ViewGroup layout;
        @BindView(R.id.tv_in_ware)
        TextView mTv_in_ware;
        @BindView(R.id.tv_out_ware)
        TextView mTv_out_ware;

        public AssetsCheck(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int pos, List<Object> payloads) {
            super.bind(pos, payloads);
            AssetsCheckItemBean entity = (AssetsCheckItemBean) get(pos);
            // The image is reloaded only on a full bind with no payloads.
            if (payloads.isEmpty()) {
                RequestBuilder load = Glide.with(imageView.getContext()).asBitmap();
                load.load(entity.getImagePath());
                ((RequestBuilder) load.transform(new CenterCrop(), new ImageLoadListener(imageView.getContext())))
                        .into(imageView);
            }

            // Converting to String avoids the TextView.setText(int) overload, which would treat an
            // int number as a string resource id.
            mTv_number.setText(String.valueOf(entity.getAssetDataNumber()));
            mTv_title.setText(highlight(entity.getName()));

            String remark = entity.getRemark();
            int state = entity.getState();              //0表示带出库，1表示已经入库
            int checkState = entity.getCheckState();    //0表示未盘点，1表示已盘点
            int borrowState = entity.getBorrowState();  //0表示未借用，1表示借用
            // Checked item: hide the actions and show the icon. For example, checkState 1, state 0
            // and remark "x" shows the out-ware icon with the remark as status text. checkState 1,
            // state 1 and borrowState 1 shows the checked icon with the borrowed text.
            if (checkState == 1) {
                layout.setVisibility(View.GONE);
                img_status.setVisibility(View.VISIBLE);

                if (state == 1) {
                    img_status.setImageResource(R.drawable.icon_cb_checked);
                    if (borrowState == 1) {
                        mTv_status.setText("状态：已借用");
                    } else {
                        mTv_status.setText("状态：未借用");
                    }
                } else {
                    if (StringUtils.isNotEmpty(remark)) {
                        mTv_status.setText("备注：" + remark);
                    } else {
                        // Status text is set in every checked branch because holders are recycled
                        // and could still show an earlier row's status.
                        mTv_status.setText("");
                    }
                    img_status.setImageResource(R.drawable.icon_out_ware);
                }
            } else {
                // Unchecked item: show the actions and point both at this holder; setting the
                // listener again on each bind replaces the earlier one.
                layout.setVisibility(View.VISIBLE);
                img_status.setVisibility(View.GONE);
                mTv_in_ware.setOnClickListener(this);
                mTv_out_ware.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (checkListener != null) {
                // The item argument is always the empty string and the third argument is always
                // -1. The listener can tell the in-ware tap from the out-ware tap only by the view
                // it receives, and it finds the item from the layout position.
                checkListener.onItemClick("", v, -1, getLayoutPosition());
            }
        }
    }
}
