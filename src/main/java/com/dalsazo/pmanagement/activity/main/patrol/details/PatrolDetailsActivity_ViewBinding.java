/*
 * Connects PatrolDetailsActivity's annotated fields to views in the given layout and sends
 * submit-button clicks to onViewClicked through a debouncing listener. unbind clears every bound
 * field and the listener. A second call throws IllegalStateException because target has already
 * been set to null.
 */
package com.dalsazo.pmanagement.activity.main.patrol.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

/**
 * 巡更记录详情
 */
public class PatrolDetailsActivity_ViewBinding implements Unbinder {
    private PatrolDetailsActivity target;

    /**
     * Held so that unbind can remove the click listener from the button it was set on.
     */
    private View submitView;

    public PatrolDetailsActivity_ViewBinding(final PatrolDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type makes binding fail, so
        // the layout must provide all seven views.
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
        target.mTv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTv_time1'", TextView.class);
        target.mTv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTv_time2'", TextView.class);
        target.mTv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'mTv_cycle'", TextView.class);
        target.mTv_complete_count = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTv_complete_count'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_patrol, "field 'mRecyclerView'", RecyclerView.class);
        // The submit button is looked up once and used for both the field and the click wiring,
        // and the description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'mBtn_sumbit' and method 'onViewClicked'");
        target.mBtn_sumbit = Utils.castView(view, R.id.btn_sumbit, "field 'mBtn_sumbit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PatrolDetailsActivity target = this.target;
        // Stops a second unbind from running on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_date = null;
        target.mTv_time1 = null;
        target.mTv_time2 = null;
        target.mTv_cycle = null;
        target.mTv_complete_count = null;
        target.mRecyclerView = null;
        target.mBtn_sumbit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
