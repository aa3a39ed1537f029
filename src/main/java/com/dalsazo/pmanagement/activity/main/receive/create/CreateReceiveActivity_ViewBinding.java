/*
 * Connects the activity's annotated fields and click handler to the views under a given root. The
 * constructor finds each required view by ID, casts it to the field's type, and sends four
 * clickable views to onViewClicked through DebouncingOnClickListener. unbind undoes all of this
 * and may be called only once.
 */
package com.dalsazo.pmanagement.activity.main.receive.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CreateReceiveActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private CreateReceiveActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the target's fields
     * have been cleared.
     */
    private View viewAddGoods;
    private View viewLeader;
    private View viewCancel;
    private View viewSubmit;

    public CreateReceiveActivity_ViewBinding(final CreateReceiveActivity target, View source)
    {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the view is missing or
        // has another type.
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
        view = Utils.findRequiredView(source, R.id.layout_add_goods, "method 'onViewClicked'");
        viewAddGoods = view;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled, so a double tap does not, for example, submit twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // All four click views share onViewClicked, which switches on the view ID.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_leader, "method 'onViewClicked'");
        viewLeader = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        CreateReceiveActivity target = this.target;
        // A second unbind finds target already null and throws instead of running the cleanup
        // again.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any fields are nulled, so the state check above holds even
        // if a later step fails.
        this.target = null;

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

        // The listeners are removed so these views no longer hold references back to the activity.
        viewAddGoods.setOnClickListener(null);
        viewAddGoods = null;
        viewLeader.setOnClickListener(null);
        viewLeader = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
