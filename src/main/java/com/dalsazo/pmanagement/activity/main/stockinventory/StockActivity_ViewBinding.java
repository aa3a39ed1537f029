/*
 * Connects StockActivity's views to its fields by id, and sends clicks on the bottom button to
 * onViewClicked; unbind undoes both. Each lookup throws an exception naming the field when the
 * layout lacks the id or the view has the wrong type.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  private View btnBottomView;

  public StockActivity_ViewBinding(final StockActivity target, View source) {
    this.target = target;

    View view;
    target.mEd_search = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEd_search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onViewClicked'");
    btnBottomView = view;
    // The debouncing listener drops a click that arrives straight after another, so a quick double
    // tap opens the count screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEd_search = null;
    target.mRecyclerView = null;
    target.view = null;
    target.mTv_title = null;

    // The click listener is cleared too, so the button no longer holds a reference to the
    // activity.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
