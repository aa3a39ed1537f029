/*
 * Connects CreateInventoryActivity's views to its fields by id, and sends clicks on the finish
 * button and the filter label to onViewClicked; unbind clears all of it. Each required lookup
 * throws an exception naming the field when the id is missing or the view has another type. The
 * layout must therefore contain every bound id.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.create;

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

public class CreateInventoryActivity_ViewBinding implements Unbinder {
  private CreateInventoryActivity target;

  private View btnFinishView;

  private View tvScreenView;

  public CreateInventoryActivity_ViewBinding(final CreateInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    target.mTv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
    target.mTv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTv_profit'", TextView.class);
    target.mTv_profit_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'mTv_profit_amount'", TextView.class);
    target.mTv_deficit = Utils.findRequiredViewAsType(source, R.id.tv_deficit, "field 'mTv_deficit'", TextView.class);
    target.mTv_deficit_amount = Utils.findRequiredViewAsType(source, R.id.tv_deficit_amount, "field 'mTv_deficit_amount'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    // The finish button is both a field and a click source, so it is found once as a plain View
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onViewClicked'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    btnFinishView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap does not send the finish request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The filter label needs only a click handler, so no field keeps it.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateInventoryActivity target = this.target;
    // Unbinding twice throws, which makes a repeated call during teardown visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.view = null;
    target.mTv_count = null;
    target.mTv_profit = null;
    target.mTv_profit_amount = null;
    target.mTv_deficit = null;
    target.mTv_deficit_amount = null;
    target.editText = null;
    target.btn_finish = null;

    // Both click listeners are removed, so neither view keeps a reference to the activity after
    // unbind.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
