/*
 * Connects DispatchActivity's bound fields and its click method to views found under a source
 * view, and detaches them in unbind. The constructor looks up each required view by id and assigns
 * it to the activity field. On the two toggle views it also installs a DebouncingOnClickListener
 * that forwards to onViewClicked. It keeps its own references to those two views so that unbind
 * can remove their listeners after the activity's fields are nulled.
 */
package com.dalsazo.pmanagement.activity.main.dispatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class DispatchActivity_ViewBinding implements Unbinder {
    private DispatchActivity target;

    /**
     * Held apart from the activity's fields, so listeners can still be detached after those fields
     * are cleared.
     */
    private View ownerView;
    private View selfView;

    public DispatchActivity_ViewBinding(DispatchActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the exception raised when the id is missing or the
        // view has the wrong type.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_owner, "field 'mLayoutOwner' and method 'onViewClicked'");
        target.mLayoutOwner = view;
        this.ownerView = view;
        // Rapid repeated taps are debounced before they reach onViewClicked; both toggles share
        // that one handler, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_self, "field 'mLayoutSelf' and method 'onViewClicked'");
        target.mLayoutSelf = view;
        this.selfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_dispatch, "field 'mRecyclerView'", RecyclerView.class);

        target.view = Utils.findRequiredView(source, R.id.layout_nodata, "field 'view'");
    }

    @Override
    public void unbind() {
        DispatchActivity target = this.target;
        // Nulling target first marks the binding as released, so a second unbind fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mLayoutOwner = null;
        target.mLayoutSelf = null;
        target.mRecyclerView = null;
        target.view = null;

        this.ownerView.setOnClickListener(null);
        this.ownerView = null;

        this.selfView.setOnClickListener(null);
        this.selfView = null;
    }
}
