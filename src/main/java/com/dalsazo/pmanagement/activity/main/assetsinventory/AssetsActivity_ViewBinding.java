/*
 * Binds AssetsActivity's search box, list, empty view and title to their fields by resource id. It
 * also routes the bottom button to onViewClicked. Each lookup throws, naming the quoted field or
 * method, when the view is missing or has the wrong type. unbind works once: it nulls the
 * activity's fields, detaches the listener and forgets the target, so a second call throws.
 */
package com.dalsazo.pmanagement.activity.main.assetsinventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AssetsActivity_ViewBinding implements Unbinder {
  private AssetsActivity target;

  private View btnBottomView;

  public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
    this.target = target;

    View view;
    target.mEd_search = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEd_search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onViewClicked'");
    btnBottomView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens InventoryActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEd_search = null;
    target.mRecyclerView = null;
    target.view = null;
    target.mTv_title = null;

    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
