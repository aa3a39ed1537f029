/*
 * Looks up the recycler view and the empty-state group in the inflated source view and stores them
 * into the fragment's fields. unbind clears those fields again. findRequiredViewAsType fails if
 * either id is missing or has another view type.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class OutWareHouseFragment_ViewBinding implements Unbinder {
    private OutWareHouseFragment target;

    public OutWareHouseFragment_ViewBinding(OutWareHouseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        OutWareHouseFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.view = null;
    }
}
