/*
 * Connects MainFragment's annotated fields to the views of an inflated layout and wires the punch
 * card's click to onViewClicked, in the form of a ButterKnife binder. The constructor does all the
 * lookups at once and unbind reverses them. A binder is good for one unbind; a second call throws.
 */
package com.dalsazo.pmanagement.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    private View clickView;

    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has a different type,
        // so the layout must contain every bound id.
        target.mLayout_mission = Utils.findRequiredViewAsType(source, R.id.layout_mission, "field 'mLayout_mission'", ViewGroup.class);
        target.mTextBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'mTextBuilding'", TextView.class);
        target.mTextRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTextRoom'", TextView.class);
        target.mTextHouseHold = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'mTextHouseHold'", TextView.class);
        target.mTv_work_staus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'mTv_work_staus'", TextView.class);
        target.mTv_status_time = Utils.findRequiredViewAsType(source, R.id.tv_work_status_time, "field 'mTv_status_time'", TextView.class);
        target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTv_time'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'mTv_date'", TextView.class);
        target.mTv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'mTv_none'", TextView.class);
        // layout_common is looked up once and serves both the field and the listener.
        // DebouncingOnClickListener drops repeated taps that come in quick succession.
        View view = Utils.findRequiredView(source, R.id.layout_common, "field 'mLayout_common' and method 'onViewClicked'");
        target.mLayout_common = Utils.castView(view, R.id.layout_common, "field 'mLayout_common'", ViewGroup.class);
        // Kept so that unbind can detach the listener after the fragment's fields have been
        // cleared.
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // Clearing target first means a second call fails here rather than touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these nulls, the views are released from the fragment, and refreshUserStats skips
        // the counters through its null checks.
        target.mLayout_mission = null;
        target.mTextBuilding = null;
        target.mTextRoom = null;
        target.mTextHouseHold = null;
        target.mTv_work_staus = null;
        target.mTv_status_time = null;
        target.mTv_time = null;
        target.mTv_date = null;
        target.mTv_none = null;
        target.mLayout_common = null;
        target.mRecyclerView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
