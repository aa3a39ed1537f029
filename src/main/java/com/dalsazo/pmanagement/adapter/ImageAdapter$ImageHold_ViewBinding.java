/*
 * Attaches an ImageHold's photo, hint and delete views from an inflated grid cell, and unbind
 * releases them. The constructor throws if any of the three ids is missing from source or has
 * another view class.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ImageAdapter$ImageHold_ViewBinding implements Unbinder {
  private ImageAdapter.ImageHold target;

  public ImageAdapter$ImageHold_ViewBinding(ImageAdapter.ImageHold target, View source) {
    this.target = target;

    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.mTv_hint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'mTv_hint'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ImageHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind fail with
    // IllegalStateException.
    this.target = null;

    target.img_photo = null;
    target.mTv_hint = null;
    target.img_delete = null;
  }
}
