/*
 * Connects PurChaseOrderDetailsActivity's annotated fields to its layout and wires the approve,
 * modify and delete views to onViewClicked. Each lookup fails on a missing or mistyped view and
 * names the field. A view that is both a field and a click target is found once, cast for the
 * field and kept for unbind. unbind clears all fields, detaches the three listeners, and throws if
 * it is called again.
 */
package com.dalsazo.pmanagement.activity.main.purchase.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class PurChaseOrderDetailsActivity_ViewBinding implements Unbinder {
    private PurChaseOrderDetailsActivity target;

    /**
     * Kept so that unbind can remove the listeners set in the constructor.
     */
    private View viewAgree;
    private View viewModify;
    private View viewDelete;

    public PurChaseOrderDetailsActivity_ViewBinding(PurChaseOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTv_number'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTv_date'", TextView.class);
        target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
        target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
        target.mTv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
        target.mTv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTv_remarks'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subpurchase, "field 'recyclerView'", RecyclerView.class);
        // btn_agree is both mBtn_agree and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mBtn_agree' and method 'onViewClicked'");
        target.mBtn_agree = Utils.castView(view, R.id.btn_agree, "field 'mBtn_agree'", Button.class);
        viewAgree = view;
        // Debounced: taps that land before the main thread re-enables clicks are dropped, so a
        // quick double tap on approve reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The same single-lookup pattern is used for modify and for delete.
        view = Utils.findRequiredView(source, R.id.layout_modify, "field 'mLayout_modify' and method 'onViewClicked'");
        target.mLayout_modify = Utils.castView(view, R.id.layout_modify, "field 'mLayout_modify'", ViewGroup.class);
        viewModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete, "field 'mLayout_delete' and method 'onViewClicked'");
        target.mLayout_delete = Utils.castView(view, R.id.layout_delete, "field 'mLayout_delete'", ViewGroup.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTv_label'", TextView.class);
        target.mTv_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_amount, "field 'mTv_amount'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PurChaseOrderDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call has already
        // nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_number = null;
        target.mTv_date = null;
        target.mTv_person = null;
        target.mTv_department = null;
        target.mTv_leader = null;
        target.mTv_remarks = null;
        target.recyclerView = null;
        target.mBtn_agree = null;
        target.mLayout_modify = null;
        target.mLayout_delete = null;
        target.mTv_label = null;
        target.mTv_amount = null;
        target.mLayoutBottom = null;

        // Detaching the listeners stops these views from calling the activity captured when they
        // were bound.
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewModify.setOnClickListener(null);
        viewModify = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
