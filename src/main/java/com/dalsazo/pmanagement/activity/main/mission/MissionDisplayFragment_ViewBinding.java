/*
 * Looks up the fragment's list and placeholder views in the given root view and assigns them to
 * its fields, then clears both fields on unbind.
 */
package com.dalsazo.pmanagement.activity.main.mission;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class MissionDisplayFragment_ViewBinding implements Unbinder {
    private MissionDisplayFragment target;

    public MissionDisplayFragment_ViewBinding(MissionDisplayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the given class.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_mission, "field 'mRecycleView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MissionDisplayFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the IllegalStateException above.
        this.target = null;

        target.mRecycleView = null;
        target.view = null;
    }
}
