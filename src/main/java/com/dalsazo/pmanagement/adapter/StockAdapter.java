/*
 * Shows stock-check items (GoodsrepertoryCheckItemBean) in a filterable list, comparing actual
 * quantity and amount with book quantity and amount, and showing a finished or unfinished status.
 * Unless mode is 2, each row has a modify icon. The icon opens an InputDialog prefilled with the
 * displayed actual stock. The confirmed text goes unparsed to an OnStockModifyListener with its
 * row, and empty text shows a warning toast instead. The adapter never changes the bean, so the
 * displayed figures change only after the listener updates the data and the row is rebound.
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
import com.dalsazo.resid.image.ImageLoadListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.dialog.InputDialog;
import com.dalsazo.pmanagement.entity.GoodsrepertoryCheckItemBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.List;

public class StockAdapter extends FilterableAdapter {

    /**
     * 2 means read-only rows. Any other value allows edits.
     */
    private int mode;

    private OnStockModifyListener listener;

    public StockAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public interface OnStockModifyListener {
        /**
         * number is the raw dialog text. Only emptiness is checked before this call, so it may not
         * be numeric.
         */
        void onStockModify(int row, String number);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_stock_inv;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_stock_inv) {
            View view = getInflater().inflate(viewType, parent, false);
            return new StockHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object item) {
        // The primary and secondary texts go through the public hooks getItemName and
        // getItemSubtitle, so overriding those changes what the filterable base receives.
        return getItemName((GoodsrepertoryCheckItemBean) item);
    }

    @Override
    public String getSecondaryText(Object item) {
        return getItemSubtitle((GoodsrepertoryCheckItemBean) item);
    }

    public String getItemName(GoodsrepertoryCheckItemBean item) {
        return item.getName();
    }

    public String getItemSubtitle(GoodsrepertoryCheckItemBean item) {
        return null;
    }

    class StockHolder extends ItemViewHolder implements View.OnClickListener, InputDialog.OnInputListener {
        @BindView(R.id.img)
        ImageView imageView;

        @BindView(R.id.tv_status)
        TextView mTv_status;
        @BindView(R.id.tv_title)
        TextView mTv_title;
        @BindView(R.id.tv_stock)
        TextView mTv_stock;
        @BindView(R.id.tv_amount)
        TextView mTv_amount;
        @BindView(R.id.tv_paper_stock)
        TextView mTv_paper_stock;
        @BindView(R.id.tv_paper_amount)
        TextView mTv_paper_amount;
        @BindView(R.id.img_modify)
        ImageView img_modify;

        public StockHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // In read-only mode the status label and modify icon are hidden and no click listener
            // is registered.
            if (mode == 2) {
                mTv_status.setVisibility(View.GONE);
                img_modify.setVisibility(View.GONE);
            } else {
                mTv_status.setVisibility(View.VISIBLE);
                img_modify.setVisibility(View.VISIBLE);
                img_modify.setOnClickListener(this);
            }
        }

        @Override
        public void onInputConfirmed(int row, String content) {
            // Empty input shows a warning and is not reported. Any other text, including
            // non-numeric text, reaches the listener.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show(getActivity(), R.string.text_warn, -1);
            } else {
                if (listener != null) {
                    listener.onStockModify(row, content);
                }
            }
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            GoodsrepertoryCheckItemBean item = (GoodsrepertoryCheckItemBean) get(position);
            // The image loads only on a full bind, not on payload updates.
            if (payloads.isEmpty()) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(item.getImagePath())
                        .transform(new CenterCrop(), new ImageLoadListener(getActivity()))
                        .into(imageView);
            }
            // Only checkState 0 counts as unfinished, shown on red. Any other value is shown as
            // finished on gray.
            if (item.getCheckState() == 0) {
                mTv_status.setText(R.string.text_inv_unfinish);
                mTv_status.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            } else {
                mTv_status.setText(R.string.text_inv_finish);
                mTv_status.setBackgroundColor(getActivity().getResources().getColor(R.color.grayA7));
            }
            // The title is highlighted through the base adapter's highlight.
            mTv_title.setText(highlight(item.getName()));
            mTv_stock.setText(String.valueOf(item.getActualNumber()));
            mTv_amount.setText(String.valueOf(item.getActualAmount()));
            mTv_paper_stock.setText(String.valueOf(item.getNumber()));
            mTv_paper_amount.setText(String.valueOf(item.getAmount()));
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            // Only the modify icon has this listener, so the switch handles that one id.
            switch (v.getId()) {
                case R.id.img_modify:
                    // The dialog is prefilled with the displayed actual stock and carries the row
                    // position, which returns in onInputConfirmed.
                    new InputDialog(getActivity(), this, mTv_stock.getText().toString(), position).show();
                    break;
            }
        }
    }

    public void setOnStockModifyListener(OnStockModifyListener l) {
        this.listener = l;
    }
}
