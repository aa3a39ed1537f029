/*
 * Looks up the tab layout, the two toggle layouts, the recycler view and the empty-state group in
 * the inflated view and stores them into the activity's fields. Each toggle gets a debouncing
 * click listener that forwards to onViewClicked. Both toggle views are kept here so unbind can
 * remove those listeners. unbind nulls every bound field and throws if called twice.
 */
package com.dalsazo.pmanagement.activity.main.workoder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class WorkOrderActivity_ViewBinding implements Unbinder {
    private WorkOrderActivity target;

    private View ownerView;
    private View selfView;

    public WorkOrderActivity_ViewBinding(WorkOrderActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);

        // Each toggle is found as a plain view, cast to LinearLayout for the activity field and
        // kept as a view for the listener; a missing id or a different view type makes binding
        // fail.
        View tvOwner = Utils.findRequiredView(source, R.id.tv_owner, "field 'mTv_Owner' and method 'onViewClicked'");
        target.mTv_Owner = Utils.castView(tvOwner, R.id.tv_owner, "field 'mTv_Owner'", LinearLayout.class);
        ownerView = tvOwner;
        tvOwner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View tvSelf = Utils.findRequiredView(source, R.id.tv_self, "field 'mTv_Self' and method 'onViewClicked'");
        target.mTv_Self = Utils.castView(tvSelf, R.id.tv_self, "field 'mTv_Self'",LinearLayout.class);
        selfView = tvSelf;
        tvSelf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_workord, "field 'mRecyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        WorkOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mTv_Owner = null;
        target.mTv_Self = null;
        target.mRecyclerView = null;
        target.view = null;

        // Listeners are removed after the fields are cleared, using the references held here
        // because the activity's fields are already null.
        ownerView.setOnClickListener(null);
        ownerView = null;
        selfView.setOnClickListener(null);
        selfView = null;
    }
}
