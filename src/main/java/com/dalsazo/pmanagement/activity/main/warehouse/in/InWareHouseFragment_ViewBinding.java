/*
 * Connects the inbound fragment's fields to views by id and routes the select-all box to
 * onViewChecked and the bottom button to onViewClicked. Each required view must exist in the
 * layout or construction fails. The two views with listeners are kept so that unbind can detach
 * those listeners after clearing the fragment's fields, and unbind throws if the bindings were
 * already cleared.
 */
package com.dalsazo.pmanagement.activity.main.warehouse.in;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class InWareHouseFragment_ViewBinding implements Unbinder {
  private InWareHouseFragment target;

  private View cbAllView;

  private View btnInAllView;

  public InWareHouseFragment_ViewBinding(final InWareHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'checkBox' and method 'onViewChecked'");
    target.checkBox = Utils.castView(view, R.id.cb_all, "field 'checkBox'", CheckBox.class);
    // Kept so unbind can remove the check listener.
    cbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onViewChecked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inAll, "field 'mBtn_InAll' and method 'onViewClicked'");
    target.mBtn_InAll = Utils.castView(view, R.id.btn_inAll, "field 'mBtn_InAll'", Button.class);
    btnInAllView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    InWareHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    this.target = null;

    target.recyclerView = null;
    target.checkBox = null;
    target.mBtn_InAll = null;
    target.view = null;
    target.mLayoutBottom = null;

    ((CompoundButton) cbAllView).setOnCheckedChangeListener(null);
    cbAllView = null;
    btnInAllView.setOnClickListener(null);
    btnInAllView = null;
  }
}
