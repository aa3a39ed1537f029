/*
 * ButterKnife binding for PDFActivity. The constructor fills its title and PDF view fields and
 * routes back-button clicks to onViewClicked, and unbind reverses that.
 */
package com.dalsazo.pmanagement.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalsazo.pmanagement.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  private View viewIvBack;

  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.pvContain = Utils.findRequiredViewAsType(source, R.id.pv_contain, "field 'pvContain'", PDFView.class);
    // The back view is kept in viewIvBack so unbind can remove its listener.
    // DebouncingOnClickListener drops clicks that arrive too close together.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PDFActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.pvContain = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
