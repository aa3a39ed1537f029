/*
 * Lists specifications (SpecBean) as a single-choice list. Tapping a row tells the
 * OnSpecSelectListener and records that row as selected. It then refreshes both the newly selected
 * and the previously selected rows, so only one row draws as selected. The selection is kept only
 * as adapter positions, not in the beans.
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
import com.dalsazo.pmanagement.entity.SpecBean;

import java.util.List;

public class SpecAdapter extends BaseRecyclerAdapter {

    private OnSpecSelectListener listener;

    /**
     * -1 means nothing is selected. previousPosition is only meaningful during a click, where it
     * holds the old selection so that row can be redrawn.
     */
    private int selectedPosition = -1;
    private int previousPosition = -1;

    public SpecAdapter(Activity activity) {
        super(activity);
    }

    public interface OnSpecSelectListener {
        void onSpecSelect(int position, Object spec);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_spec;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_spec) {
            View view = getInflater().inflate(viewType, parent, false);
            return new SepcHold(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class SepcHold extends ItemViewHolder {
        @BindView(R.id.tv_spec)
        TextView tv_spec;

        public SepcHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payload) {
            super.bind(position, payload);
            SpecBean spec = (SpecBean) get(position);
            tv_spec.setText(spec.getName());
            // The selected state is recomputed on every bind, so a recycled view never keeps a
            // stale highlight.
            tv_spec.setSelected(selectedPosition == position);
            // The click handler is replaced on each bind and captures the position from that bind.
            tv_spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is called before the selection fields change.
                        listener.onSpecSelect(position, get(position));
                    }
                    previousPosition = selectedPosition;
                    selectedPosition = position;

                    // For example, with row 2 selected, a tap on row 5 sets previous to 2 and
                    // selected to 5, then redraws 5 and 2. On the first tap, previous is -1, so
                    // only one row is redrawn.
                    notifyItemChanged(selectedPosition);
                    if (previousPosition >= 0) {
                        notifyItemChanged(previousPosition);
                    }
                }
            });

        }
    }

    public void setOnSpecSelectListener(OnSpecSelectListener listener) {
        this.listener = listener;
    }
}
