/*
 * Connects PurChaseCartActivity to its layout. It stores the amount text, select-all box, list and
 * add button in the activity's fields, and sends check changes of the select-all box to
 * onViewChecked. Clicks on the add and approval buttons go to onViewClicked. The clickable views
 * are kept so unbind can detach their listeners after clearing the fields.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class PurChaseCartActivity_ViewBinding implements Unbinder {
    private PurChaseCartActivity target;

    private View viewCheckAll;
    private View viewAddGoods;
    private View viewApproval;

    public PurChaseCartActivity_ViewBinding(final PurChaseCartActivity target, View source) {
        this.target = target;

        View view;
        target.mTv_amount = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_amount, "field 'mTv_amount'", TextView.class);
        // The select-all box is both a field and a listener source, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'checkBox' and method 'onViewChecked'");
        target.checkBox = Utils.castView(view, R.id.cb_all, "field 'checkBox'", CheckBox.class);
        viewCheckAll = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unlike the clicks, this listener is not debounced and fires on programmatic
                // changes too, which is why onViewChecked checks isPressed.
                target.onViewChecked(compoundButton, b);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_cart, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_goods, "field 'mBtn_add' and method 'onViewClicked'");
        target.mBtn_add = Utils.castView(view, R.id.btn_add_goods, "field 'mBtn_add'", Button.class);
        viewAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The approval button has no field in the activity; only its listener is bound.
        viewApproval = Utils.findRequiredView(source, R.id.btn_approval, "method 'onViewClicked'");
        viewApproval.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurChaseCartActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_amount = null;
        target.checkBox = null;
        target.recyclerView = null;
        target.mBtn_add = null;

        ((CompoundButton) viewCheckAll).setOnCheckedChangeListener(null);
        // Every listener set in the constructor is removed before the references are dropped.
        viewCheckAll = null;
        viewAddGoods.setOnClickListener(null);
        viewAddGoods = null;

        viewApproval.setOnClickListener(null);
        viewApproval = null;
    }
}
