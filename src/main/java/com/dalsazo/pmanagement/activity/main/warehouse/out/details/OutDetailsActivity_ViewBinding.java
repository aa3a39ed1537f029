/*
 * Binds the detail screen's recycler view into the activity and wires the out layout's click to
 * onViewClicked. It keeps a reference to that layout so unbind can detach the listener. unbind
 * clears the activity field and the listener, and it throws if called a second time.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.out.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class OutDetailsActivity_ViewBinding implements Unbinder {
    private OutDetailsActivity target;

    private View outButton;

    public OutDetailsActivity_ViewBinding(OutDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View layoutOut = Utils.findRequiredView(source, R.id.layout_out, "method 'onViewClicked'");
        outButton = layoutOut;
        // The debouncing listener filters taps that arrive in quick succession before forwarding
        // them to onViewClicked.
        layoutOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        OutDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listener is removed through the view kept here, because the activity holds no field
        // for the out layout.
        outButton.setOnClickListener(null);
        outButton = null;
    }
}
