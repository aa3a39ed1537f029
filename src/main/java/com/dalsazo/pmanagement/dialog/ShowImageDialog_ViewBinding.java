/*
 * Binds ShowImageDialog's views: the constructor finds the required large_img view as an ImageView
 * and assigns it to img_large, and unbind clears that field and its own target.
 */
package com.dalsazo.pmanagement.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
  private ShowImageDialog target;

  public ShowImageDialog_ViewBinding(ShowImageDialog target, View view) {
    this.target = target;
    target.img_large = Utils.findRequiredViewAsType(view, R.id.large_img, "field 'img_large'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImageDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.img_large = null;
  }
}
