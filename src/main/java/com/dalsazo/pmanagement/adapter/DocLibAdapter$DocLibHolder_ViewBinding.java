/*
 * Connects a DocLibAdapter.DocLibHolder to the seven views of a document card and releases them
 * again. The constructor finds the title, details, top marker, read count, creation date, picture
 * and root layout by id and stores them in the holder. unbind nulls each of them once and throws
 * if called again.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class DocLibAdapter$DocLibHolder_ViewBinding implements Unbinder {
  private DocLibAdapter.DocLibHolder target;

  public DocLibAdapter$DocLibHolder_ViewBinding(DocLibAdapter.DocLibHolder target, View source) {
    this.target = target;
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.tvPropertyDetails = Utils.findRequiredViewAsType(source, R.id.tv_property_details, "field 'tvPropertyDetails'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.ivPropertyImage = Utils.findRequiredViewAsType(source, R.id.iv_property_image, "field 'ivPropertyImage'", ImageView.class);
    // The root must be a RelativeLayout in the layout, because the lookup checks the view's class
    // as well as its id; this root receives the card's click listener.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DocLibAdapter.DocLibHolder target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call throws at the null check instead of
    // repeating the cleanup.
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
