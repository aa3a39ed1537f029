/*
 * Lists categories by name with at most one selected row, tracked by position. Binding marks the
 * selected row and hides its divider. A click toggles the selection, refreshes only the affected
 * rows, and tells itemSelectListener the item, its position, and whether it is now selected.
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

import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.ClassifyBean;

import java.util.List;

public class ClassifyAdapter extends BaseRecyclerAdapter {

    private WarehouseAdapter.OnSelectListener itemSelectListener;
    /**
     * Position of the selected row, or -1 when none is selected.
     */
    private int selectedPosition = -1;
    /**
     * Row that lost the selection on the last change, kept so it can be redrawn; -1 when there is
     * none.
     */
    private int previousPosition = -1;

    public ClassifyAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_classify;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if(viewType == R.layout.item_classify){
            View view = getInflater().inflate(viewType, parent, false);
            return new ClassifyHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    public void setItemSelectListener(WarehouseAdapter.OnSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    class ClassifyHolder extends ItemViewHolder{

        @BindView(R.id.tv_data)
        TextView textView;
        @BindView(R.id.line)
        ImageView line;
        @BindView(R.id.rootview)
        ViewGroup rootView;

        public ClassifyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            textView.setText(((ClassifyBean)get(position)).getClassifyName());
            // The selected look comes from selectedPosition, not the view's previous state, so a
            // recycled view redraws correctly.
            if(selectedPosition == position){
                rootView.setSelected(true);
                line.setVisibility(View.GONE);
            }else{
                rootView.setSelected(false);
                line.setVisibility(View.VISIBLE);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's state decides the toggle; it matches selectedPosition because
                    // bind sets it from that value.
                    boolean selected = rootView.isSelected();
                    if(selected){
                        // Clicking the selected row clears the selection, so no row is left
                        // selected.
                        previousPosition = -1;
                        selectedPosition = -1;
                        notifyItemChanged(position);
                    }else{
                        // For example, with row 2 selected, clicking row 5 sets previous to 2 and
                        // selected to 5, then redraws rows 5 and 2.
                        previousPosition = selectedPosition;
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                        // Skipped when nothing was selected before, since -1 is not a valid
                        // position.
                        if(previousPosition  >=0){
                            notifyItemChanged(previousPosition);
                        }
                    }

                    if(itemSelectListener != null){
                        // The flag is the new state: true after selecting, false after clearing.
                        itemSelectListener.onSelect(get(position),position,!selected);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Delegates to createItemHolder so the layout id decides which holder is built.
        return createItemHolder(viewGroup,i);
    }
}
