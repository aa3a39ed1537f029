/*
 * Wires the fragment's layout to its fields and click handler. The constructor finds each required
 * view by id and assigns the typed fields. It points the three status chips and the OK button at
 * onViewClicked through debouncing listeners. It keeps those four clickable views so unbind can
 * detach their listeners. unbind nulls the fragment's view fields and may be called only once per
 * binding.
 */
package com.dalsazo.pmanagement.activity.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ChooseGoodsTypeFragment_ViewBinding implements Unbinder {
  private ChooseGoodsTypeFragment target;

  private View viewStatusAll;

  private View viewStatusUnfinish;

  private View viewStatusFinish;

  private View viewOk;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source, so a layout
   * lacking any of these views fails here rather than later.
   */
  public ChooseGoodsTypeFragment_ViewBinding(final ChooseGoodsTypeFragment target, View source) {
    this.target = target;

    View view;
    target.mRv_store = Utils.findRequiredViewAsType(source, R.id.rv_store_house, "field 'mRv_store'", RecyclerView.class);
    target.mRv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRv_type'", RecyclerView.class);
    target.mLayout_status = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'mLayout_status'", ViewGroup.class);
    target.mLayout_store = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'mLayout_store'", ViewGroup.class);
    target.mLayout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mLayout_type'", ViewGroup.class);
    // Each status chip is located once and then serves three purposes: it is cast into its field,
    // kept for unbind, and given the click handler.
    view = Utils.findRequiredView(source, R.id.tv_status_all, "field 'mTv_all' and method 'onViewClicked'");
    target.mTv_all = Utils.castView(view, R.id.tv_status_all, "field 'mTv_all'", TextView.class);
    viewStatusAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_unfinsh, "field 'mTv_unfinsh' and method 'onViewClicked'");
    target.mTv_unfinsh = Utils.castView(view, R.id.tv_status_unfinsh, "field 'mTv_unfinsh'", TextView.class);
    viewStatusUnfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_finsh, "field 'mTv_finish' and method 'onViewClicked'");
    target.mTv_finish = Utils.castView(view, R.id.tv_status_finsh, "field 'mTv_finish'", TextView.class);
    viewStatusFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The OK button has no field in the fragment, so this stored reference is the only way to
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGoodsTypeFragment target = this.target;
    // After the first unbind, target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv_store = null;
    target.mRv_type = null;
    target.mLayout_status = null;
    target.mLayout_store = null;
    target.mLayout_type = null;
    target.mTv_all = null;
    target.mTv_unfinsh = null;
    target.mTv_finish = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    viewStatusAll.setOnClickListener(null);
    viewStatusAll = null;
    viewStatusUnfinish.setOnClickListener(null);
    viewStatusUnfinish = null;
    viewStatusFinish.setOnClickListener(null);
    viewStatusFinish = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
