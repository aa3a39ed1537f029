/*
 * Lists houses for selection, with each row showing one address line built from the area,
 * building, unit and door names. The filterable base class gets the door name as primary text and
 * null as secondary text. A row tap hands the position and the HouseBean to the listener set
 * through setOnItemClickListener.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.resid.listener.OnItemClickListener3;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.HouseBean;

import java.util.List;

/*
 * 描述：选择房屋适配器
 */

public class HouseAdapter extends FilterableAdapter {

    /**
     * Receives house clicks. It stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener3 listener6;

    public HouseAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_house;
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view type is the item_house layout id itself; other types go to the base class.
        if (viewType == R.layout.item_house) {
            View view = getInflater().inflate(viewType, parent, false);
            return new HouseHolder(view);
        }
        return super.createItemHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object item) {
        // Casts without checking, so every item given to the base class must be a HouseBean.
        return getTitle((HouseBean) item);
    }

    @Override
    public String getSecondaryText(Object item) {
        return getSubtitle((HouseBean) item);
    }

    public String getTitle(HouseBean item) {
        return item.getName();
    }

    public String getSubtitle(HouseBean item) {
        // Always null, so houses offer no secondary text to the base class.
        return null;
    }

    class HouseHolder extends ItemViewHolder {
        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.rootView)
        ViewGroup mRootView;

        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int position, List<Object> payloads) {
            super.bind(position, payloads);
            final HouseBean bean = (HouseBean) get(position);
            String areaName = bean.getBuildingAreanName();
            String buildingName = bean.getBuildingName();
            String unitName = bean.getBuildUnitName();
            String doorName = bean.getName();
            // The four names are joined with fixed separators and suffixes. For example, area "A",
            // building "3", unit "2" and door "101" give "A-3栋-2单元-101", and a null part appears
            // as the text "null". The joined string then passes through the base class's highlight
            // before display.
            tv_data.setText(highlight(areaName + "-" + buildingName + "栋-" + unitName + "单元-" + doorName));
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener6 != null) {
                        // The position and bean are the ones captured in this bind, and the third
                        // argument is always 0.
                        listener6.onItemClick(position, bean, 0);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener3 listener) {
        this.listener6 = listener;
    }
}
