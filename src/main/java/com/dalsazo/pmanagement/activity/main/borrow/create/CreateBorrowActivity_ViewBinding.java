/*
 * Connects CreateBorrowActivity to its layout. The constructor looks up every text, edit,
 * container and list view into the activity's fields and wires four click views to onViewClicked.
 * unbind clears those fields and listeners. The activity's onViewClicked tells the four clicks
 * apart by view id, so the ids looked up here must match its switch cases.
 */
package com.dalsazo.pmanagement.activity.main.borrow.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CreateBorrowActivity_ViewBinding implements Unbinder {
    private CreateBorrowActivity target;

    private View addGoodsView;
    private View leaderView;
    private View cancelView;
    private View submitView;

    public CreateBorrowActivity_ViewBinding(CreateBorrowActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the view is missing from the
        // layout or is not of the requested type; this happens before any of the activity's own
        // setup reads these fields.
        target.mLayout_choose_leader = Utils.findRequiredViewAsType(source, R.id.layout_choose_leader, "field 'mLayout_choose_leader'", ViewGroup.class);
        target.mTv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'mTv_leader'", TextView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        target.mTv_number_label = Utils.findRequiredViewAsType(source, R.id.tv_number_label, "field 'mTv_number_label'", TextView.class);
        target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
        target.mTv_date_label = Utils.findRequiredViewAsType(source, R.id.tv_date_label, "field 'mTv_date_label'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
        target.mTv_person_label = Utils.findRequiredViewAsType(source, R.id.tv_person_label, "field 'mTv_person_label'", TextView.class);
        target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
        target.mTv_dep_label = Utils.findRequiredViewAsType(source, R.id.tv_department_label, "field 'mTv_dep_label'", TextView.class);
        target.mTv_dep = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTv_dep'", TextView.class);
        target.mTv_info_label = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'mTv_info_label'", TextView.class);
        target.mEd_remarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'mEd_remarks'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerView'", RecyclerView.class);
        target.mTv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
        // Each click view is kept in a field only so that unbind can remove its listener. All four
        // forward to the same onViewClicked method.
        view = Utils.findRequiredView(source, R.id.layout_add_goods, "method 'onViewClicked'");
        addGoodsView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on submit makes
        // a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_leader, "method 'onViewClicked'");
        leaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateBorrowActivity target = this.target;
        // Calling unbind twice throws; clearing target first marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding onto views after unbind; any later
        // use of them fails with a NullPointerException.
        target.mLayout_choose_leader = null;
        target.mTv_leader = null;
        target.mTv_title = null;
        target.mTv_number_label = null;
        target.mTv_number = null;
        target.mTv_date_label = null;
        target.mTv_date = null;
        target.mTv_person_label = null;
        target.mTv_person = null;
        target.mTv_dep_label = null;
        target.mTv_dep = null;
        target.mTv_info_label = null;
        target.mEd_remarks = null;
        target.recyclerView = null;
        target.mTv_count = null;

        // Listeners are removed before the references are dropped, so later clicks on these views
        // no longer reach the activity.
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        leaderView.setOnClickListener(null);
        leaderView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
