/*
 * Fills a TelListAdapter$CommunityDataHolder's two fields from the views with ids tv_property and
 * iv_tel, each cast to its widget type. unbind clears them again and may be called only once.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class TelListAdapter$CommunityDataHolder_ViewBinding implements Unbinder {
  private TelListAdapter$CommunityDataHolder target;

  public TelListAdapter$CommunityDataHolder_ViewBinding(TelListAdapter$CommunityDataHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or belongs to a view of the wrong type.
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
  }

  @Override
  public void unbind() {
    TelListAdapter$CommunityDataHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.tvProperty = null;
    target.ivTel = null;
  }
}
