/*
 * Binds each annotated view of ReceiveDetailsActivity by id from the source view, and fails when a
 * required id is missing or has the wrong type. Clicks on the approve button and on the modify and
 * delete layouts are routed to onViewClicked. Those three clickable views are also kept in fields
 * so that unbind can detach their listeners. unbind nulls every bound field and can run only once.
 */
package com.dalsazo.pmanagement.activity.main.receive.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalsazo.pmanagement.R;

public   class ReceiveDetailsActivity_ViewBinding implements Unbinder {
    private ReceiveDetailsActivity target;
    /**
     * The three views that got a click listener, held only so that unbind can remove those
     * listeners.
     */
    private View viewBtnAgree;
    private View viewLayoutModify;
    private View viewLayoutDelete;


    public ReceiveDetailsActivity_ViewBinding(ReceiveDetailsActivity target, View source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is not found under source or the view is
            // not of the given class. The quoted description names the field in that error.
            target.mTv_number_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_number_label, "field 'mTv_number_label'", TextView.class);
            target.mTv_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
            target.mTv_date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTv_date'", TextView.class);
            target.mTv_person_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_person_label, "field 'mTv_person_label'", TextView.class);
            target.mTv_person = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
            target.mTv_department_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_department_label, "field 'mTv_department_label'", TextView.class);
            target.mTv_department = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
            target.mTv_leader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
            target.mTv_remarks_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_remarks_label, "field 'mTv_remarks_label'", TextView.class);
            target.mTv_remarks = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTv_remarks'", TextView.class);
            target.mTv_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
            target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
            // The view is looked up once, then both cast into the field and given the listener, so
            // the field and the listener share one instance.
            View view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onViewClicked'");
            target.btn_agree = butterknife.internal.Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
            viewBtnAgree = view;
            // DebouncingOnClickListener blocks further clicks until a runnable posted on the first
            // click has run. A quick double tap therefore calls onViewClicked once.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_modify, "field 'mLayout_modify' and method 'onViewClicked'");
            target.mLayout_modify = butterknife.internal.Utils.castView(view, R.id.layout_modify, "field 'mLayout_modify'", ViewGroup.class);
            viewLayoutModify = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_delete, "field 'mLayout_delete' and method 'onViewClicked'");
            target.mLayout_delete = butterknife.internal.Utils.castView(view, R.id.layout_delete, "field 'mLayout_delete'", ViewGroup.class);
            viewLayoutDelete = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            // The modify label gets no listener; its clicks are handled by the enclosing modify
            // layout.
            target.mTv_modify = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTv_modify'", TextView.class);
    }

    @Override
    public void    unbind(){
        ReceiveDetailsActivity target = this.target;
        // this.target is cleared before anything else, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_number_label = null;
        target.mTv_number = null;
        target.mTv_date = null;
        target.mTv_person_label = null;
        target.mTv_person = null;
        target.mTv_department_label = null;
        target.mTv_department = null;
        target.mTv_leader = null;
        target.mTv_remarks_label = null;
        target.mTv_remarks = null;

        target.mTv_count = null;
        target.recyclerView = null;
        target.btn_agree = null;
        target.mLayout_modify = null;
        target.mLayout_delete = null;
        target.mTv_modify = null;

        // Listeners are removed through the stored views, because the matching target fields were
        // just set to null.
        viewBtnAgree.setOnClickListener(null);
        viewBtnAgree = null;
        viewLayoutModify.setOnClickListener(null);
        viewLayoutModify = null;
        viewLayoutDelete.setOnClickListener(null);
        viewLayoutDelete = null;
    }
}
