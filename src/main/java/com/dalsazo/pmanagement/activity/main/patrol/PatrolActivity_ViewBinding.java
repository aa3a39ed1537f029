/*
 * Looks up the patrol screen's tab bar, list and placeholder views in the given root view and
 * assigns them to the activity's fields. unbind clears all three.
 */
package com.dalsazo.pmanagement.activity.main.patrol;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class PatrolActivity_ViewBinding implements Unbinder {
    private PatrolActivity target;

    public PatrolActivity_ViewBinding(PatrolActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has another class.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_patrol, "field 'mRecyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PatrolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw rather than clear twice.
        this.target = null;

        target.mTab = null;
        target.mRecyclerView = null;
        target.view = null;
    }
}
