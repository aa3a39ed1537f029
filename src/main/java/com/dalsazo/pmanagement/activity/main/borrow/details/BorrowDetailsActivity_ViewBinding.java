/*
 * Connects BorrowDetailsActivity's annotated fields to views in the inflated layout and routes
 * clicks. Each field is looked up by id as a required view of the expected type. The agree, modify
 * and delete views get debouncing listeners that all call onViewClicked. unbind reverses this by
 * nulling every field and removing the three listeners, and it may run only once.
 */
package com.dalsazo.pmanagement.activity.main.borrow.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class BorrowDetailsActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared to null by unbind; a null value means the bindings were already released.
     */
    private BorrowDetailsActivity activity;

    /**
     * The raw clickable views are kept so unbind can detach their listeners after the activity
     * fields are nulled.
     */
    private View agreeView;
    private View modifyView;
    private View deleteView;

    public BorrowDetailsActivity_ViewBinding(BorrowDetailsActivity target, View source) {
        this.activity = target;

        // A required lookup fails when the id is absent or the view has a different type. The
        // quoted description names the field in that error.
        target.mTv_number_label = Utils.findRequiredViewAsType(source, R.id.tv_number_label, "field 'mTv_number_label'", TextView.class);
        target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTv_date'", TextView.class);
        target.mTv_person_label = Utils.findRequiredViewAsType(source, R.id.tv_person_label, "field 'mTv_person_label'", TextView.class);
        target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
        target.mTv_department_label = Utils.findRequiredViewAsType(source, R.id.tv_department_label, "field 'mTv_department_label'", TextView.class);
        target.mTv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_department'", TextView.class);
        target.mTv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
        target.mTv_remarks_label = Utils.findRequiredViewAsType(source, R.id.tv_remarks_label, "field 'mTv_remarks_label'", TextView.class);
        target.mTv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTv_remarks'", TextView.class);
        target.mTv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);

        // Each clickable view is found once and then cast for its field. The same object is kept
        // for unbind and given the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onViewClicked'");
        target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
        agreeView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous one is
        // still pending. This limits repeated approve or delete requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_modify, "field 'mLayout_modify' and method 'onViewClicked'");
        target.mLayout_modify = Utils.castView(view, R.id.layout_modify, "field 'mLayout_modify'", ViewGroup.class);
        modifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_delete, "field 'mLayout_delete' and method 'onViewClicked'");
        target.mLayout_delete = Utils.castView(view, R.id.layout_delete, "field 'mLayout_delete'", ViewGroup.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // tv_modify is bound as text only; its parent layout_modify receives the clicks.
        target.mTv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTv_modify'", TextView.class);
    }

    @Override
    public void unbind() {
        BorrowDetailsActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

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

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer reach it.
        agreeView.setOnClickListener(null);
        agreeView = null;
        modifyView.setOnClickListener(null);
        modifyView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
