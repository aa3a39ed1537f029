/*
 * Shows one row per check item with its text and a chooser of normal or abnormal. Tapping either
 * button hides the chooser, shows the matching status icon with a modify link, and reports the row
 * to checkListener with status 1 for normal or 0 for abnormal. Tapping modify brings the chooser
 * back and calls modifyListener. Every holder records itself by position in a shared map, which
 * getHolders exposes so outside code can call setModifyEnabled or setContextVisible on a given
 * row. Items must be CheckRecordDeviceItemBean instances.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.adapter.base.BaseRecyclerAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.resid.listener.ModifyListener;
import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceItemBean;

import java.util.HashMap;
import java.util.List;

/**
 * 巡检项内容 适配器
 *
 */

public class CheckContextAdapter extends BaseRecyclerAdapter {

    /**
     * Holder last bound at each position, written in bind and never removed; a recycled holder can
     * stay listed under several old positions.
     */
    private HashMap<Integer,CheckContextHolder> holders = new HashMap<>();
    private OnItemClickListener checkListener;
    private ModifyListener modifyListener;

    public CheckContextAdapter(Activity context) {
        super(context);
    }

    public void setCheckListener(OnItemClickListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setModifyListener(ModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    @Override
    protected int getLayoutId(int position) {
        // Every row uses this one layout, and createItemHolder treats a viewType equal to this id
        // as a check row.
        return R.layout.adapter_check_context;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes if the list is reordered.
        return position;
    }

    public HashMap<Integer, CheckContextHolder> getHolders() {
        return holders;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if(viewType == R.layout.adapter_check_context){
            View view = getInflater().inflate(viewType, parent, false);
            return new CheckContextHolder(view);
        }
        // Any other view type is left to the base adapter.
        return super.createItemHolder(parent, viewType);
    }

    public class CheckContextHolder extends ItemViewHolder {

        @BindView(R.id.rootview)
        RelativeLayout mRootView;
        @BindView(R.id.tv_checkcontext)
        TextView mTv_check;
        @BindView(R.id.img_status)
        ImageView imageView;
        @BindView(R.id.tv_modify)
        TextView mTv_modify;
        @BindView(R.id.choose_layout)
        ViewGroup mChooseLayout;
        @BindView(R.id.context_layout)
        ViewGroup mContextLayout;
        @BindView(R.id.btn_normal)
        ImageButton mBtn_normal;
        @BindView(R.id.btn_abnormal)
        ImageButton mBtn_abnormal;
        @BindView(R.id.img_line)
        ImageView mImgLine;


        public CheckContextHolder(View view) {
            super(view);
            // Fills the @BindView fields below from the row's view hierarchy.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            // Recorded on each bind so getHolders can hand out this row's views by position.
            holders.put(position,this);
            // Throws ClassCastException if the item at this position is of any other type.
            CheckRecordDeviceItemBean itemBean = (CheckRecordDeviceItemBean) get(position);
            mTv_check.setText(itemBean.getCheckItem());

            mBtn_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the chooser and shows the normal icon, then reports status 1 with the
                    // position passed both as text and as an int.
                    setStatusView(false,true);
                    if(checkListener != null){
                        checkListener.onItemClick(position+"",v,1,position);
                    }
                }
            });
            mBtn_abnormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the normal button but shows the abnormal icon and reports status 0.
                    setStatusView(false,false);
                    if(checkListener != null){
                        checkListener.onItemClick(position+"",v,0,position);
                    }
                }
            });
            mTv_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reopens the chooser; onModify takes no arguments, so the row is not passed
                    // on.
                    setStatusView(true,false);
                    if(modifyListener != null){
                        modifyListener.onModify();
                    }
                }
            });
        }

        /**
         * With showChooser true only the chooser shows and isNormal is ignored; with false the
         * chooser hides and the icon, divider and modify link show. For example, (false, true)
         * shows icon_img_normal, and (false, false) shows icon_img_abnormal.
         */
        private void setStatusView(boolean showChooser,boolean isNormal){
            if(showChooser){
                imageView.setVisibility(View.GONE);
                mTv_modify.setVisibility(View.GONE);
                mImgLine.setVisibility(View.GONE);
                mChooseLayout.setVisibility(View.VISIBLE);
            }else{
                imageView.setVisibility(View.VISIBLE);
                mImgLine.setVisibility(View.VISIBLE);
                imageView.setImageResource(isNormal? R.drawable.icon_img_normal : R.drawable.icon_img_abnormal);
                mTv_modify.setVisibility(View.VISIBLE);
                mChooseLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Sets both clickable and enabled, so the modify link neither takes clicks nor draws in
         * its enabled state.
         */
        public void setModifyEnabled(boolean enable){
            mTv_modify.setClickable(enable);
            mTv_modify.setEnabled(enable);
        }

        public boolean isRootVisible(){
            return mRootView.getVisibility() == View.VISIBLE;
        }

        /**
         * Showing also reopens the chooser whatever status was chosen; the status icon, divider
         * and modify link keep their current visibility either way.
         */
        public void setContextVisible(boolean visible){
            if(visible){
                mRootView.setVisibility(View.VISIBLE);
                mContextLayout.setVisibility(View.VISIBLE);
                mChooseLayout.setVisibility(View.VISIBLE);
            }else{
                mRootView.setVisibility(View.GONE);
                mChooseLayout.setVisibility(View.GONE);
                mContextLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Delegates to createItemHolder so the layout check there picks the holder type.
        return createItemHolder(viewGroup,i);
    }
}
