/*
 * Lists repair handling records as a vertical timeline, one row per RepairDealRecordBean.
 * createItemHolder inflates adapter_handledetails rows, and HandleHolder.bind fills in the date
 * and a status string. getStatusRes chooses that string from the record's action code. bind also
 * shows the remark and the operator, hiding each label and value pair when its text is empty.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.RepairDealRecordBean;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.List;

/*
 * 描述：处理信息适配器
 */

public class HandleDetaisAdapter extends BaseRecyclerAdapter {

    public HandleDetaisAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_handledetails;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view type doubles as the layout resource id; other types fall back to the base
        // class.
        if (viewType == R.layout.adapter_handledetails) {
            View view = getInflater().inflate(viewType, parent, false);
            return new HandleHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class HandleHolder extends ItemViewHolder {
        @BindView(R.id.tv_date)
        TextView mTv_date;
        @BindView(R.id.tv_status)
        TextView mTv_status;
        @BindView(R.id.tv_remark_label)
        TextView mTv_remakr_label;
        @BindView(R.id.tv_remark_info)
        TextView mTv_remark_info;
        @BindView(R.id.tv_name_label)
        TextView mTv_name_label;
        @BindView(R.id.tv_name)
        TextView mTv_name;
        @BindView(R.id.time_line_view)
        ImageView mView_timeline;

        public HandleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            super.bind(position, payloads);
            // The last record shows no timeline connector
            if(mView_timeline!=null){
               // getItemCount is read at bind time, so with five records only position 4 hides the
               // connector. Visibility is set both ways on every bind because a recycled row may
               // carry either state.
               if( getItemCount()-1==position) {
                   mView_timeline.setVisibility(View.GONE);
               }else{
                   mView_timeline.setVisibility(View.VISIBLE);
               }
            }
            RepairDealRecordBean recordBean = (RepairDealRecordBean) get(position);
            mTv_date.setText(recordBean.getCreateTime());
            int statusRes = getStatusRes(recordBean.getAction());
            // Zero means the action has no mapped string. The status is then blanked rather than
            // left showing text from the row's previous use.
            if (statusRes != 0) {
                mTv_status.setText(statusRes);
            } else {
                mTv_status.setText("");
            }
            String remark = recordBean.getRemark();
            // The label and value are shown or hidden together, so a label never appears without
            // its text.
            if (StringUtils.isNotEmpty(remark)){
                mTv_remakr_label.setVisibility(View.VISIBLE);
                mTv_remark_info.setVisibility(View.VISIBLE);
                mTv_remark_info.setText(remark);
            }else {
                mTv_remakr_label.setVisibility(View.GONE);
                mTv_remark_info.setVisibility(View.GONE);
            }
            String name = recordBean.getOperator();
            // TextUtils.isEmpty counts both null and "" as empty, so either hides the operator
            // pair.
            if (!TextUtils.isEmpty(name)){
                mTv_name_label.setVisibility(View.VISIBLE);
                mTv_name.setVisibility(View.VISIBLE);
                mTv_name.setText(name);
            }else {
                mTv_name_label.setVisibility(View.GONE);
                mTv_name.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps action codes 0, 1, 2 and 5 to status string resources and returns 0 for any other code.
     * For example, action 3 gives 0, which bind renders as an empty status.
     */
    private int getStatusRes(int action){
        int statusRes = 0;
        switch (action){
            case 0:
                statusRes = R.string.text_dealing_unknow;
                break;
            case 1:
                statusRes = R.string.text_dealing_ing;
                break;
            case 2:
                statusRes = R.string.text_dealing_complete;
                break;
            case 5:
                statusRes = R.string.text_dealing_backoff;
                break;
        }
        return statusRes;
    }
}
