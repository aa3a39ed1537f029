/*
 * Lists warehouses, with at most one row selected at a time. Each WareHouseHolder shows a
 * WarehouseBean's name and marks its text view selected when its position equals selectedPosition.
 * Tapping a row toggles that position, asks the RecyclerView to redraw the rows whose state
 * changed, and reports the result to selectListener. The row layout is picked from layoutType,
 * which setLayoutType changes.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.WarehouseBean;

import java.util.List;

public class WarehouseAdapter extends BaseRecyclerAdapter {
    /**
     * 选择监听
     */
    private OnSelectListener selectListener;
    /**
     * 选中的位置
     */
    private int selectedPosition = -1;
    /**
     * 上次选中的
     */
    private int previousPosition = -1;

    /**
     * 选择的布局样式
     */
    private int layoutType = 0;

    /**
     * 选择布局样式2
     */
    private static final int LAYOUT_TWO = 1;



    public WarehouseAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Only the value 1 picks the large layout; 0 (the default) and any other value give
        // item_warehouse. The value is read whenever a layout id is requested, so setLayoutType
        // should be called before rows are created.
        if (this.layoutType == LAYOUT_TWO) {
            return R.layout.item_large_warehouse;
        }
        return R.layout.item_warehouse;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Both layouts get the same holder, since the holder only needs tv_warehouse.
        if (viewType == R.layout.item_warehouse || viewType == R.layout.item_large_warehouse) {
            View view = getInflater().inflate(viewType, parent, false);
            return new WareHouseHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }


    class WareHouseHolder extends ItemViewHolder {
        @BindView(R.id.tv_warehouse)
        TextView textView;

        public WareHouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            WarehouseBean bean = (WarehouseBean) get(position);
            textView.setText(bean.getWarehouseName());
            // Selection is drawn from adapter state rather than kept in the view, so a recycled
            // view gets the right state on every bind.
            textView.setSelected(selectedPosition == position);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected flag set on the last bind tells whether this tap deselects or
                    // selects.
                    boolean selectedState = textView.isSelected();
                    if (selectedState) {//本身是选中的话，则将他设为未选中的Item并更新界面。
                        // Example: with row 3 selected, tapping row 3 sets both positions to -1
                        // and redraws only row 3.
                        previousPosition = -1;
                        selectedPosition = -1;
                        notifyItemChanged(position);
                    } else {
                        // Example: with row 2 selected, tapping row 5 stores 2 as previous,
                        // selects 5, and redraws rows 5 and 2. With nothing selected, previous
                        // becomes -1 and only row 5 is redrawn.
                        previousPosition = selectedPosition;
                        selectedPosition = position;//若是未选中的Item，则选中该Item.并更新界面
                        notifyItemChanged(selectedPosition);
                        if (previousPosition >= 0) {//将上次选中的Item设为未选中
                            notifyItemChanged(previousPosition);
                        }
                    }
                    if (selectListener != null) {
                        // The third argument is the new state: true after selecting, false after
                        // deselecting.
                        selectListener.onSelect(get(position), position, !selectedState);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void onSelect(Object selectObj, int position, boolean bol);
    }

    /**
     * 设置布局类型
     *
     * @param layout 布局类型
     */
    public void setLayoutType(int layout) {
        // Only stores the value and calls no notify method, so rows already shown keep their
        // layout.
        this.layoutType = layout;
    }
}
