/*
 * Lists devices by name, one row each. A row whose state is 1 shows the date and the clock time
 * parsed from its deal time. Any other state hides these and shows a scan button. The button
 * reports its row to the listener. Items must be CheckRecordDeviceBean instances.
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

import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.utils.DateUtils;

import java.util.List;

/**
 * 设备列表 适配器
 *
 */

public class CheckDeviceAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener listener;

    public CheckDeviceAdapter(Activity context) {
        super(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int position) {
        // All rows share this layout, whose id createItemHolder matches against the view type.
        return R.layout.adapter_patrol_details;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Only this layout id yields a CheckDeviceHold; anything else goes to the base adapter.
        if(viewType == R.layout.adapter_patrol_details){
            View view = getInflater().inflate(viewType, parent, false);
            return new CheckDeviceHold(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    class CheckDeviceHold extends ItemViewHolder{

        @BindView(R.id.tv_location)
        TextView mTv_location;
        @BindView(R.id.tv_date)
        TextView mTv_date;
        @BindView(R.id.tv_time)
        TextView mTv_time;
        @BindView(R.id.btn_scanning)
        ImageButton mBtn_scanning;


        public CheckDeviceHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            // Throws ClassCastException if the list holds another type at this position.
            CheckRecordDeviceBean itemBean = (CheckRecordDeviceBean) get(position);
            mTv_location.setText(itemBean.getDeviceName());

            // Only state 1 counts as handled; every other value, such as 0 or 2, shows the scan
            // button instead.
            if(itemBean.getState() == 1){
                mTv_date.setVisibility(View.VISIBLE);
                mTv_time.setVisibility(View.VISIBLE);
                mBtn_scanning.setVisibility(View.GONE);
                // The deal time string becomes milliseconds once, and both the date and the clock
                // text are formatted from that same value.
                long ms = DateUtils.parseDateTime(itemBean.getDealTime());
                mTv_date.setText(DateUtils.formatDate(ms));
                mTv_time.setText(DateUtils.formatClock(ms));
            }else{
                mTv_date.setVisibility(View.GONE);
                mTv_time.setVisibility(View.GONE);
                mBtn_scanning.setVisibility(View.VISIBLE);
            }

            // The listener is set on every bind, even while the button is hidden, so it always
            // carries the current position.
            mBtn_scanning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Status is always 0 here; the position goes out both as a string and as
                        // an int.
                        listener.onItemClick(position+"",v,0,position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup,i);
    }
}
