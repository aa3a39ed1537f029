/*
 * Displays asset records in a RecyclerView list, with filtering supplied by FilterableAdapter.
 * Each row, an AssetsHolder, shows an image loaded with Glide, the asset number, the highlighted
 * name and the warehouse name. viewMode is fixed at construction and decides whether a row shows
 * an add icon, a delete icon or neither. Taps on the shown icon go, with the row's item and
 * position, to the listener set through setItemClickListener.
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
import com.dalsazo.pmanagement.entity.AssetsBean;
import com.dalsazo.resid.image.ImageLoadListener;

import java.util.List;

public class AssetsAdapter<T> extends FilterableAdapter {

    /**
     * 1 shows the add icon and 2 shows neither icon. Any other value, including this initial -1,
     * shows the delete icon. Holders read it only when they are created.
     */
    private int viewMode = -1;

    public AssetsAdapter(Activity activity, int viewMode) {
        super(activity);
        this.viewMode = viewMode;
    }

    @Override
    protected int getLayoutId(int layoutId) {
        // Every item uses the same layout, whatever id is passed in.
        return R.layout.item_assets;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int layoutId) {
        // Only item_assets builds an AssetsHolder; any other id is left to the base adapter.
        if (layoutId == R.layout.item_assets) {
            View view = getInflater().inflate(layoutId, parent, false);
            return new AssetsHolder(view);
        }
        return super.createItemHolder(parent, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on as a layout id, so the holder is built here only when viewType
        // equals R.layout.item_assets.
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object item) {
        // The name is the primary text FilterableAdapter gets for an item. Items must be
        // AssetsBean, or the cast throws ClassCastException.
        return ((AssetsBean) item).getName();
    }

    @Override
    public String getSecondaryText(Object item) {
        // Assets have no secondary text.
        return null;
    }

    /**
     * May stay null, and icon taps are then ignored.
     */
    private AssetsItemClickListener itemClickListener;
    public void setItemClickListener(AssetsItemClickListener l) {
        itemClickListener = l;
    }

    public interface AssetsItemClickListener {
        void onItemClick(Object item, int pos, View view);
    }

    class AssetsHolder extends ItemViewHolder implements View.OnClickListener {

        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.img_delete)
        ImageView img_delete;
        @BindView(R.id.img_addto)
        ImageView img_addto;
        @BindView(R.id.tv_row_1)
        TextView tv_row_1;
        @BindView(R.id.tv_row_2)
        TextView tv_row_2;
        @BindView(R.id.tv_row_3)
        TextView tv_row_3;

        public AssetsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the visible icon gets this holder as its click listener, so a hidden icon never
            // reports a click.
            if (viewMode == 1) {
                img_addto.setVisibility(View.VISIBLE);
                img_delete.setVisibility(View.GONE);
                img_addto.setOnClickListener(this);
            } else if (viewMode == 2) {
                img_addto.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            } else {
                img_addto.setVisibility(View.GONE);
                img_delete.setVisibility(View.VISIBLE);
                img_delete.setOnClickListener(this);
            }
            tv_row_1.setOnClickListener(this);
        }

        @Override
        public void bind(int pos, List<Object> payloads) {
            super.bind(pos, payloads);
            AssetsBean bean = (AssetsBean) get(pos);
            // An empty payload list means a full rebind, so the image is loaded. Partial updates
            // that carry payloads keep the current image and only refresh the three text rows.
            if (payloads.isEmpty()) {
                RequestBuilder load = Glide.with(imageView.getContext()).asBitmap();
                load.load(bean.getImagePath());
                ((RequestBuilder) load.transform(new CenterCrop(), new ImageLoadListener(imageView.getContext())))
                        .into(imageView);
            }

            tv_row_1.setText(bean.getAssetNumber());
            tv_row_2.setText(highlight(bean.getName()));
            tv_row_3.setText("仓库：" + bean.getWarehouseName());
        }

        @Override
        public void onClick(View v) {
            // The add and delete icons are forwarded, with the item at the current layout position.
            if (v.getId() == R.id.img_addto || v.getId() == R.id.img_delete) {
                // The position is read at click time rather than bind time, so it reflects later
                // moves of the row.
                int position = getLayoutPosition();
                AssetsBean bean = (AssetsBean) AssetsAdapter.this.get(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean, position, v);
                }
            } else if (v.getId() == R.id.tv_row_1) {
                // Tapping the asset number only moves focus to it and notifies no listener.
                tv_row_1.requestFocus();
            }
        }
    }
}
