/*
 * Binds ApplyFragment's tab bar, list and no-data container from the source view. Clicks on the
 * back and create buttons go to onViewClicked through ButterKnife's debouncing listener. The two
 * button views are kept only so that unbind can clear their listeners. unbind also nulls the three
 * fragment fields and throws if it is called a second time.
 */
package com.dalsazo.pmanagement.activity.main.attendance.apply;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class ApplyFragment_ViewBinding implements Unbinder {
    private ApplyFragment target;

    /**
     * No fragment field holds these buttons, so these references are the only way unbind can reach
     * them to remove the listeners.
     */
    private View backView;
    private View createView;

    public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
        this.target = target;

        View view;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyFragment target = this.target;
        // The null target doubles as the "already unbound" marker.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mRecyclerView = null;
        target.view = null;

        backView.setOnClickListener(null);
        backView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
