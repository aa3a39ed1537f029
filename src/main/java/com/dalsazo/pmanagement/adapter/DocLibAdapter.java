/*
 * Lists document-library entries as cards showing a title, formatted content, creation time, read
 * count, a top marker and a picture loaded with Glide. It extends FilterableAdapter, using the
 * title as primary text and no secondary text, and passes the title through highlight when
 * binding. A tap on a card hands the DocLibBean itself, not its position, to the
 * OnItemClickListener4.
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
import com.dalsazo.pmanagement.entity.DocLibBean;
import com.dalsazo.pmanagement.utils.ContentUtils;
import com.dalsazo.resid.listener.OnItemClickListener4;

import java.util.List;

public class DocLibAdapter extends FilterableAdapter {
    /**
     * Receives card taps; while it is null, taps do nothing.
     */
    private OnItemClickListener4 clickListener;

    /**
     * The activity from the constructor, used as the Glide context for image loads.
     */
    private Context context;

    public DocLibAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_property;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int type) {
        switch (type) {
            case R.layout.item_property:
                return new DocLibHolder(getInflater().inflate(type, parent, false));
        }

        return super.createItemHolder(parent, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    @Override
    public String getPrimaryText(Object object) {
        // Casts without a check, so every item in this adapter must be a DocLibBean.
        return titleOf((DocLibBean) object);
    }

    @Override
    public String getSecondaryText(Object object) {
        return subtitleOf((DocLibBean) object);
    }

    public String titleOf(DocLibBean bean) {
        return bean.getTitle();
    }

    public String subtitleOf(DocLibBean bean) {
        // Always returns null, so documents give FilterableAdapter no secondary text.
        return null;
    }

    public void setClickListener(OnItemClickListener4 clickListener) {
        this.clickListener = clickListener;
    }

    class DocLibHolder extends ItemViewHolder {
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

        public DocLibHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            DocLibBean bean = (DocLibBean) get(position);
            // For a null item the row keeps the texts, image and click listener from whatever it
            // showed before.
            if (bean == null) return;
            tvCreateDate.setText(bean.getCreateTime());
            // Decodes the picture as a bitmap; load takes bean.getPic(), and the default property
            // drawable is shown if that load fails.
            RequestBuilder requestBuilder = Glide.with(context)
                    .asBitmap();
            requestBuilder.load(bean.getPic());

            ((RequestBuilder) requestBuilder.error(R.drawable.ic_property_default)).into(ivPropertyImage);
            tvPropertyTitle.setText(highlight(bean.getTitle()));
            // The top marker is shown only when isTop is exactly 1; 0 or any other value hides it
            // and frees its space.
            ivTop.setVisibility(bean.getIsTop() == 1 ? View.VISIBLE : View.GONE);
            //浏览量
            tvReadCount.setVisibility(View.VISIBLE);
            // The label is followed directly by the count, so a count of 12 shows the label with
            // 12 right after it and no space between them.
            tvReadCount.setText("阅读量" + bean.getViewCount());
            //内容
            tvPropertyDetails.setText(ContentUtils.formatContent(bean.getContent()));

            //点击事件
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is captured from this bind, so a tap reports the document the card
                    // showed when it was bound.
                    if (clickListener != null) {
                        clickListener.onItemClick(bean);
                    }
                }
            });
        }
    }
}
