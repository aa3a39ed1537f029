/*
 * Shows property notices as rows with a cover image, a highlighted title, formatted content, a
 * creation date, an optional pinned marker and an optional read count. The filterable base adapter
 * receives its text through getPrimaryText and getSecondaryText, and the title it passes to
 * highlight is what the row shows. A click anywhere on a row's root layout hands that row's
 * PropertyBean to the listener. The listener is read when the click happens, so setting it after
 * the rows are bound still works.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.PropertyBean;
import com.dalsazo.pmanagement.utils.ContentUtils;
import com.dalsazo.resid.listener.OnItemClickListener4;

import java.util.List;

public class PropertyAdapter extends FilterableAdapter {
    /**
     * Glide loads each cover image through this Activity context.
     */
    private Context context;
    private OnItemClickListener4 propertyListener;

    public PropertyAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_property;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_property) {
            View view = getInflater().inflate(viewType, parent, false);
            return new CommunityDataHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class CommunityDataHolder extends ItemViewHolder {
        @BindView(R.id.tv_property_title)
        TextView tvPropertyTitle;
        @BindView(R.id.tv_property_details)
        TextView tvPropertyDetails;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.iv_property_image)
        ImageView ivPropertyImage;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        public CommunityDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            PropertyBean data = (PropertyBean) get(position);
            // When there is no item at this position the holder keeps whatever the view last
            // showed.
            if (data == null) return;
            tvCreateDate.setText(data.getCreateTime());
            // The cover is loaded as a bitmap, and ic_property_default is shown when the load
            // fails.
            RequestBuilder fullRequest = Glide.with(context)
                    .asBitmap();
            fullRequest.load(data.getBgImage());
            ((RequestBuilder) fullRequest.error(R.drawable.ic_property_default)).into(ivPropertyImage);
            // The title goes through the base adapter's highlight before it is shown, so the
            // displayed text follows the current filter.
            tvPropertyTitle.setText(highlight(data.getTitle()));
            // Only an isTop value of 1 shows the pinned marker. Every other value hides it.
            ivTop.setVisibility(data.getIsTop() == 1 ? View.VISIBLE : View.GONE);
            // Type 0 hides the read count. Any other type shows it as a label followed by the
            // number, for example a count of 12 is appended as "12".
            if (data.getType() == 0) {
                tvReadCount.setVisibility(View.GONE);
            } else {
                tvReadCount.setVisibility(View.VISIBLE);
                tvReadCount.setText("阅读量" + data.getReadCount());
            }


            // The raw content goes through ContentUtils.formatContent first and is not shown as
            // is.
            tvPropertyDetails.setText(ContentUtils.formatContent(data.getContent()));

            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (propertyListener != null) {
                        // The bean captured at bind time is passed on, so the listener receives
                        // the object this row last showed.
                        propertyListener.onItemClick(data);
                    }
                }
            });
        }
    }

    @Override
    public String getPrimaryText(Object object) {
        // The property title is the primary text the filterable base works with.
        return titleOf((PropertyBean) object);
    }

    @Override
    public String getSecondaryText(Object object) {
        // descriptionOf gives null for every property, so null is passed on as the secondary text.
        return descriptionOf((PropertyBean) object);
    }

    public String titleOf(PropertyBean object) {
        return object.getTitle();
    }

    public String descriptionOf(PropertyBean object) {
        return null;
    }

    public void setPropertyListener(OnItemClickListener4 propertyListener) {
        this.propertyListener = propertyListener;
    }
}
