/*
 * Binds strings into a RecyclerView list of tappable names, coloring the selected position gray
 * and the rest blue. Name taps are reported to an OnItemClickListener2 with the row position and a
 * fixed 0 as the third argument.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.resid.listener.OnItemClickListener2;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class TextItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickListener2 listener;
    /**
     * Defaults to 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public TextItemAdapter(RecyclerView recyclerView, int layoutResId, List<String> list) {
        super(recyclerView, layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, final int position, boolean isScrolling) {
        if (position == 0) {
            helper.setVisible(R.id.iv_right, false);
        }
        helper.setText(R.id.tv_name, item);
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // With a null listener the tap does nothing, so clicks made before
                // setOnItemClickListener are dropped.
                if(listener != null)
                    listener.onItemClick(position, view ,0);
            }
        });
        helper.setTextColor(R.id.tv_name,selectedPosition !=position? mContext.getResources().getColor(R.color.color_blue) : mContext.getResources().getColor(R.color.grayA));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener2 l) {
        listener = l;
    }
}
