/*
 * Connects AttendanceActivity's fields to views inside the given source view, and routes clicks on
 * the three tab labels to onViewClicked through ButterKnife's debouncing listener. The constructor
 * looks up each required view, and ButterKnife's Utils throws if an id is missing or has the wrong
 * type. The clickable views are kept so that unbind can detach their listeners. unbind nulls the
 * target's fields and the listeners, and is meant to be called once.
 */
package com.dalsazo.pmanagement.activity.main.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null marks the bindings as cleared.
     */
    private AttendanceActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View clockingView;
    private View statisticsView;
    private View applyView;

    public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
        this.target = target;

        View view;
        target.flvContain = Utils.findRequiredViewAsType(source, R.id.flv_contain, "field 'flvContain'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_clocking, "field 'tvClocking' and method 'onViewClicked'");
        target.tvClocking = Utils.castView(view, R.id.tv_clocking, "field 'tvClocking'", TextView.class);
        clockingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onViewClicked'");
        target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        statisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceActivity target = this.target;
        // A second unbind call throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flvContain = null;
        target.tvClocking = null;
        target.tvStatistics = null;
        target.tvApply = null;

        clockingView.setOnClickListener(null);
        clockingView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
