/*
 * Shows goods stock records (GoodsRepertoryBean) in a filterable RecyclerView list, with the row
 * controls chosen by a mode fixed at construction. Each RepertoryHolder sets visibility and click
 * handlers once when it is created, according to mode. bind then fills the text and image for the
 * current position. User actions go to an OnItemActionListener as the item, its position, a count
 * and the clicked view. In mode 1 the count comes from the +/- buttons or from an InputDialog,
 * whose result returns through onInputConfirmed. The adapter never writes the count back into the
 * bean, so showing a new value depends on the listener updating the data and refreshing the row.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalsazo.pmanagement.entity.GoodsRepertoryBean;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.List;

public class RepertoryAdapter<T> extends FilterableAdapter {

    /**
     * 0: add button; 1: delete button with count controls; 2: count display only
     */
    private int mode;

    /**
     * Kept only to open the InputDialog from a row click.
     */
    private Context context;

    /**
     * May be null. Every callback checks for null, so actions are silently dropped until a
     * listener is set.
     */
    private OnItemActionListener listener;

    public RepertoryAdapter(Activity activity, int mode) {
        super(activity);
        this.context = activity;
        this.mode = mode;
    }

    public interface OnItemActionListener {
        /**
         * count is -1 for clicks on the delete or add-to icon. button is null when the count comes
         * from the input dialog rather than a click.
         */
        void onItemAction(Object item, int position, int count, View button);
    }

    public void setOnItemActionListener(OnItemActionListener l) {
        this.listener = l;
    }

    /**
     * Every row uses one layout, and createItemHolder treats the view type as the layout id to
     * inflate.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_repertory;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any other view type is left to the base adapter.
        if (viewType == R.layout.item_repertory) {
            View view = getInflater().inflate(viewType, parent, false);
            return new RepertoryHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object item) {
        GoodsRepertoryBean goods = (GoodsRepertoryBean) item;
        return goods.getName();
    }

    @Override
    public String getSecondaryText(Object item) {
        return null;
    }

    class RepertoryHolder extends ItemViewHolder implements View.OnClickListener, InputDialog.OnInputListener {
        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.img_delete)
        ImageView img_delete;
        @BindView(R.id.img_addto)
        ImageView img_addto;

        @BindView(R.id.tv_row_1)
        TextView tv_row1;
        @BindView(R.id.tv_row_2)
        TextView tv_row_2;
        @BindView(R.id.tv_row_3)
        TextView tv_row_3;
        @BindView(R.id.tv_row_4)
        TextView tv_row_4;

        @BindView(R.id.choose_count)
        View choose_count;
        @BindView(R.id.btn_sub)
        Button btn_sub;
        @BindView(R.id.tv_choose_count)
        TextView tv_count;
        @BindView(R.id.btn_add)
        Button btn_add;

        public RepertoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Mode 0 shows only the add-to icon. Mode 1 shows delete plus the count editor. Mode 2
            // shows the count read-only with no click handlers. Any other value leaves the layout
            // defaults and registers no listeners.
            if (mode == 0) {
                choose_count.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
                img_addto.setVisibility(View.VISIBLE);
                btn_sub.setVisibility(View.GONE);
                btn_add.setVisibility(View.GONE);

                img_addto.setOnClickListener(this);
            } else if (mode == 1) {
                img_delete.setVisibility(View.VISIBLE);
                img_addto.setVisibility(View.GONE);
                choose_count.setVisibility(View.VISIBLE);
                btn_sub.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.VISIBLE);
                btn_sub.setOnClickListener(this);
                btn_add.setOnClickListener(this);
                // A tap on the count itself opens the input dialog rather than changing the value.
                tv_count.setOnClickListener(this);

                img_delete.setOnClickListener(this);
            } else if (mode == 2) {
                img_delete.setVisibility(View.GONE);
                img_addto.setVisibility(View.GONE);
                choose_count.setVisibility(View.VISIBLE);
                btn_sub.setVisibility(View.GONE);
                btn_add.setVisibility(View.GONE);
            }
        }

        @Override
        public void onInputConfirmed(int row, String content) {
            // row is the layout position that was captured when the dialog was opened, not the
            // current position.
            GoodsRepertoryBean goods = (GoodsRepertoryBean) get(row);
            // Empty input counts as 0. Any other content that is not a decimal integer is
            // ignored.
            int count;
            try {
                // Negative text passes through, for example "-2" gives -2.
                count = StringUtils.isEmpty(content) ? 0 : Integer.valueOf(content);
            } catch (NumberFormatException e) {
                return;
            }
            if (listener != null) {
                // The null button tells the listener that the count was typed, not clicked.
                listener.onItemAction(goods, row, count, null);
            }
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            GoodsRepertoryBean repertoryBean = (GoodsRepertoryBean) get(position);
            tv_row1.setVisibility(View.GONE);

            // The image loads only on a full bind. A rebind with payloads updates the texts and
            // keeps the image already shown, which avoids a reload flicker.
            if (payloads.isEmpty()) {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(repertoryBean.getImagePath())
                        .transform(new CenterCrop(), new ImageLoadListener(imageView.getContext()))
                        .into(imageView);
            }

            String specStr = repertoryBean.getSpecification();
            if (StringUtils.isNotEmpty(specStr)) {
                // A non-empty specification is appended in full-width parentheses after the
                // highlighted name.
                tv_row_2.setText(highlight(repertoryBean.getName()) + "（" + specStr + "）");
            } else {
                tv_row_2.setText(highlight(repertoryBean.getName()));
            }
            tv_row_3.setText("仓库：" + repertoryBean.getWarehouseName());
            // Mode 0 puts the stock number on row 4. Mode 1 shows the chosen count from getCount
            // in the count view. Any other mode shows the stock number in the count view.
            if (mode == 0) {
                tv_row_4.setText("库存：" + repertoryBean.getNumber());
            } else if (mode == 1) {
                tv_row_4.setText("数量：");
                tv_count.setText("" + repertoryBean.getCount());
            } else {
                tv_row_4.setText("数量：");
                tv_count.setText("" + repertoryBean.getNumber());
            }
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            GoodsRepertoryBean repertoryBean = (GoodsRepertoryBean) get(position);
            // The new count is derived from the value currently displayed, not from the bean.
            int count = Integer.valueOf(tv_count.getText().toString());

            switch (view.getId()) {
                case R.id.btn_add:
                    // No bounds are checked here. For example, a shown 3 becomes 4 on add and 2 on
                    // sub, and the listener decides what to accept.
                    count++;
                    break;
                case R.id.btn_sub:
                    count--;
                    break;
                case R.id.tv_choose_count:
                    // The dialog is prefilled with the current count and given the position.
                    // return skips the listener, which is called later from onInputConfirmed.
                    new InputDialog(context, this, String.valueOf(count), position).show();
                    return;
                default:
                    // The delete and add-to icons both land here, and the listener tells them
                    // apart by the view it receives.
                    count = -1;
                    break;
            }
            if (listener != null) {
                listener.onItemAction(repertoryBean, position, count, view);
            }
        }
    }
}
