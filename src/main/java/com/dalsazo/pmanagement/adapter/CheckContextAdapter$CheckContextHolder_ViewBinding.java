/*
 * Binds the view fields of a CheckContextAdapter.CheckContextHolder to the child views of an
 * inflated row, and clears them again. The constructor looks up each id under the source view and
 * stores it on the holder with the expected type; unbind nulls the same nine fields and may run
 * only once per instance.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CheckContextAdapter$CheckContextHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which also marks the bindings as
   * cleared.
   */
  private CheckContextAdapter.CheckContextHolder target;

  public CheckContextAdapter$CheckContextHolder_ViewBinding(CheckContextAdapter.CheckContextHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing or the
    // view has another type, naming the field in its message.
    target.mTv_check = Utils.findRequiredViewAsType(source, R.id.tv_checkcontext, "field 'mTv_check'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imageView'", ImageView.class);
    target.mTv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTv_modify'", TextView.class);
    target.mChooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", ViewGroup.class);
    target.mContextLayout = Utils.findRequiredViewAsType(source, R.id.context_layout, "field 'mContextLayout'", ViewGroup.class);
    target.mBtn_normal = Utils.findRequiredViewAsType(source, R.id.btn_normal, "field 'mBtn_normal'", ImageButton.class);
    target.mBtn_abnormal = Utils.findRequiredViewAsType(source, R.id.btn_abnormal, "field 'mBtn_abnormal'", ImageButton.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckContextAdapter.CheckContextHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_check = null;
    target.imageView = null;
    target.mTv_modify = null;
    target.mChooseLayout = null;
    target.mContextLayout = null;
    target.mBtn_normal = null;
    target.mBtn_abnormal = null;
    target.mImgLine = null;
    target.mRootView = null;
  }
}
