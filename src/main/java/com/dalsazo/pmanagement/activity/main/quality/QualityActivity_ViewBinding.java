/*
 * Assigns the quality activity's tab, recycler and no-data view from the inflated layout, and
 * nulls them on unbind.
 */
package com.dalsazo.pmanagement.activity.main.quality;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class QualityActivity_ViewBinding implements Unbinder {
  private QualityActivity target;

  public QualityActivity_ViewBinding(QualityActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has a different view type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    QualityActivity target = this.target;
    // The target is cleared on the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mRecyclerView = null;
    target.view = null;
  }
}
