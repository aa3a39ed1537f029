/*
 * Binds GoodsReceiveActivity's annotated fields to views found under the given root and routes
 * clicks on the create button to onViewClicked; unbind reverses both. Each required lookup throws
 * an exception naming the field if the view is missing or has the wrong type.
 */
package com.dalsazo.pmanagement.activity.main.receive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class GoodsReceiveActivity_ViewBinding implements Unbinder {
    private GoodsReceiveActivity target;

    /**
     * Kept so unbind can still detach the click listener after the target's field has been
     * cleared.
     */
    private View viewBtnCreate;

    public GoodsReceiveActivity_ViewBinding(final GoodsReceiveActivity target, View source) {
        this.target = target;

        View view;
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_borrow, "field 'mRecyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtn_create' and method 'onViewClicked'");
        target.mBtn_create = Utils.castView(view, R.id.btn_create, "field 'mBtn_create'", Button.class);
        viewBtnCreate = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap opens only one create screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsReceiveActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_title = null;
        target.mTab = null;
        target.mRecyclerView = null;
        target.view = null;
        target.mBtn_create = null;

        viewBtnCreate.setOnClickListener(null);
        viewBtnCreate = null;
    }
}
