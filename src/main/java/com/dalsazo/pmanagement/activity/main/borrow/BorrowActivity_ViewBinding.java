/*
 * Binds BorrowActivity's tab bar, list, no-data layout, create button and title to its fields by
 * id, and sends create-button clicks through a debounced listener to onViewClicked. A missing id
 * or a mismatched type throws while binding. Unbind may run only once: it nulls the activity's
 * fields and removes the button's listener, and a second call throws.
 */
package com.dalsazo.pmanagement.activity.main.borrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class BorrowActivity_ViewBinding implements Unbinder {
  private BorrowActivity target;

  private View viewCreate;

  public BorrowActivity_ViewBinding(final BorrowActivity target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_borrow, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    // The create button is found once and serves both as the mBtn_create field and as the click
    // target kept in viewCreate for unbind.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtn_create' and method 'onViewClicked'");
    target.mBtn_create = Utils.castView(view, R.id.btn_create, "field 'mBtn_create'", Button.class);
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mRecyclerView = null;
    target.view = null;
    target.mBtn_create = null;
    target.mTv_title = null;

    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
