/*
 * Shows goods records as list rows with a name, a price and a picture, and reports row taps to an
 * optional listener. createItemHolder inflates item_goods rows as GoodsHolder, and
 * GoodsHolder.bind fills them from the item at that position. The filterable base class receives
 * the item's name as primary text and the supplier name as secondary text. Every data item must be
 * a GoodsBean, since each accessor casts to it.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalsazo.resid.listener.OnItemClickListener4;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.GoodsBean;

import java.util.List;

public class GoodsAdapter extends FilterableAdapter {

    /**
     * Kept from the constructor's activity so bind can start Glide loads with it.
     */
    private Context context;
    private OnItemClickListener4 listener5;

    public GoodsAdapter(Activity activity) {
        super(activity);
        context = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view type is used directly as the layout resource id to inflate; any other type is
        // left to the base class.
        if (viewType == R.layout.item_goods) {
            View view = getInflater().inflate(viewType, parent, false);
            return new GoodsHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object item) {
        // Casts without checking, so a non-GoodsBean item throws ClassCastException.
        return getTitle((GoodsBean) item);
    }

    @Override
    public String getSecondaryText(Object item) {
        return getSubtitle((GoodsBean) item);
    }

    public String getTitle(GoodsBean item) {
        return item.getName();
    }

    public String getSubtitle(GoodsBean item) {
        return item.getSupplierName();
    }

    class GoodsHolder extends ItemViewHolder {
        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.rootview)
        View rootView;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            tv_description.setText(((GoodsBean) get(position)).getName());
            // The price goes through String.valueOf with no formatting, so it shows the number's
            // default string form.
            tv_price.setText(String.valueOf(((GoodsBean) get(position)).getPrice()));

            // Loads getPicImg as a Bitmap into imageView; Glide drops any earlier request on the
            // same view, so a recycled row does not finish the previous item's load.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap();
            requestBuilder.load(((GoodsBean) get(position)).getPicImg());
            requestBuilder.into(imageView);
            // The handler is replaced on each bind and reads the item at the position captured in
            // this call; it does nothing while no listener is set.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener5 != null) {
                        listener5.onItemClick(get(position));
                    }
                }
            });
        }

    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener4 listener) {
        this.listener5 = listener;
    }
}
