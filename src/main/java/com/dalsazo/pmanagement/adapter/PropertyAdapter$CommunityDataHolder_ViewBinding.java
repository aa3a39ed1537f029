/*
 * Binds the seven views of a property row into the fields of a CommunityDataHolder: the title,
 * detail and date texts, the read count, the pinned marker, the cover image and the root layout.
 * Every lookup is required, so a missing id or a view of another type fails at bind time with the
 * quoted field name. unbind nulls the same seven fields, which keeps the holder from holding on to
 * views once it is done.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class PropertyAdapter$CommunityDataHolder_ViewBinding implements Unbinder {
  private PropertyAdapter.CommunityDataHolder target;

  public PropertyAdapter$CommunityDataHolder_ViewBinding(
      PropertyAdapter.CommunityDataHolder target, View source) {
    this.target = target;

    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.tvPropertyDetails = Utils.findRequiredViewAsType(source, R.id.tv_property_details, "field 'tvPropertyDetails'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.ivPropertyImage = Utils.findRequiredViewAsType(source, R.id.iv_property_image, "field 'ivPropertyImage'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PropertyAdapter.CommunityDataHolder target = this.target;
    // Because target is nulled first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropertyTitle = null;
    target.tvPropertyDetails = null;
    target.ivTop = null;
    target.tvReadCount = null;
    target.tvCreateDate = null;
    target.ivPropertyImage = null;
    target.llRoot = null;
  }
}
