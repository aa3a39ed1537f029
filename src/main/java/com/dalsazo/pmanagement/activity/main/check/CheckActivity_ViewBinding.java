/*
 * Binds CheckActivity's three view fields from the inflated layout by id, and unbind() clears
 * them. The ButterKnife lookups throw when an id is missing or has the wrong type, so a layout
 * mismatch fails at bind time, not at first use.
 */
package com.dalsazo.pmanagement.activity.main.check;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class CheckActivity_ViewBinding implements Unbinder {
    private CheckActivity target;

    /**
     * The string passed with each lookup names the field in the exception message if the view is
     * missing.
     */
    public CheckActivity_ViewBinding(CheckActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field \'mTab\'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_check, "field \'mRecyclerView\'", RecyclerView.class);
        target.view = Utils.findRequiredView(source, R.id.layout_nodata, "field \'view\'");
    }

    /**
     * Calling unbind a second time throws, because target is set to null on the first call.
     */
    @Override
    public void unbind() {
        CheckActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTab = null;
            target.mRecyclerView = null;
            target.view = null;
        }
    }
}
