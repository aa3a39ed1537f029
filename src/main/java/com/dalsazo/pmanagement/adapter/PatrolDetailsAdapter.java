/*
 * Shows a list of patrol points, one row per point: points in state 1 show the date and time they
 * were handled, and the others show a scan button instead. createItemHolder treats a viewType
 * equal to the row layout id as a patrol row, inflates that id directly into a PatrolHold, and
 * leaves any other type to the base adapter. The read-only flag and the click listener are plain
 * fields that each row reads while it binds or is clicked. A change to read-only shows on rows
 * already on screen only after they are bound again.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.PatrolRecordPointBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.List;

public class PatrolDetailsAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener itemClickListener;
    /**
     * When true, each row's scan button is disabled on its next bind.
     */
    private boolean readOnly = false;

    public PatrolDetailsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_patrol_details;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.adapter_patrol_details) {
            View view = getInflater().inflate(viewType, parent, false);
            return new PatrolHold(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    public void setReadOnly(boolean state) {
        readOnly = state;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class PatrolHold extends ItemViewHolder {
        @BindView(R.id.tv_location)
        TextView mTv_location;
        @BindView(R.id.tv_date)
        TextView mTv_date;
        @BindView(R.id.tv_time)
        TextView mTv_time;
        @BindView(R.id.btn_scanning)
        ImageButton mBtn_scanning;

        public PatrolHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            PatrolRecordPointBean bean = (PatrolRecordPointBean) get(position);
            mTv_location.setText(bean.getPatrolPointName());
            // State 1 counts as handled: the two time fields are shown and the scan button is
            // hidden. Any other state reverses this, so recycled rows never keep both.
            if (bean.getState() == 1) {
                mTv_date.setVisibility(View.VISIBLE);
                mTv_time.setVisibility(View.VISIBLE);
                mBtn_scanning.setVisibility(View.GONE);
                // The deal time string is parsed once, and the resulting long feeds both the date
                // text and the clock text.
                long dateTime = DateUtils.parseDateTime(bean.getDealTime());
                mTv_date.setText(DateUtils.formatDate(dateTime));
                mTv_time.setText(DateUtils.formatClock(dateTime));
            } else {
                mTv_date.setVisibility(View.GONE);
                mTv_time.setVisibility(View.GONE);
                mBtn_scanning.setVisibility(View.VISIBLE);
            }

            // Set on every bind, whatever the row state, so a recycled button takes the current
            // read-only setting.
            mBtn_scanning.setEnabled(!readOnly);
            mBtn_scanning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is captured at bind time and sent both as a string id and
                        // as an int, with 0 in the third argument. For example, row 4 reports
                        // ("4", button, 0, 4).
                        itemClickListener.onItemClick(position + "", v, 0, position);
                    }
                }
            });

        }
    }
}
