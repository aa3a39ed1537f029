/*
 * Binds AssetsCreateActivity's list, empty view, search box, finish button and count labels to
 * their fields by resource id. It routes the finish and scan buttons to onViewClicked through
 * debouncing listeners, which drop a repeat click that arrives before the first has been handled.
 * Each lookup throws, naming the quoted field or method, when the view is missing or has the wrong
 * type. unbind nulls the activity's fields, detaches both listeners and forgets the target, so it
 * works once.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AssetsCreateActivity_ViewBinding implements Unbinder {
  private AssetsCreateActivity target;

  private View btnFinishView;

  private View btnScanningView;

  public AssetsCreateActivity_ViewBinding(final AssetsCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onViewClicked'");
    // castView checks that the view already found is a Button, so one lookup serves both the
    // field, which the activity enables and disables, and the click handler.
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_in_count = Utils.findRequiredViewAsType(source, R.id.tv_inware_count, "field 'mTv_in_count'", TextView.class);
    target.mTv_out_count = Utils.findRequiredViewAsType(source, R.id.tv_outware_count, "field 'mTv_out_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_scanning, "method 'onViewClicked'");
    btnScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssetsCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.mRecyclerView = null;
    target.view = null;
    target.editText = null;
    target.btn_finish = null;
    target.mTv_in_count = null;
    target.mTv_out_count = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnScanningView.setOnClickListener(null);
    btnScanningView = null;
  }
}
