/*
 * Fills the fields of a CheckAbnormalAdapter.AbnormalHold holder from its item view and clears
 * them again. The root layout, the details text and the six image slots img1 to img6 are looked up
 * in the constructor and set to null in unbind.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CheckAbnormalAdapter$AbnormalHold_ViewBinding implements Unbinder {
  private CheckAbnormalAdapter.AbnormalHold target;

  public CheckAbnormalAdapter$AbnormalHold_ViewBinding(CheckAbnormalAdapter.AbnormalHold target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or its type differs, with the quoted
    // field name in the message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootView'", RelativeLayout.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_check_abnormal_details, "field 'tv_details'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckAbnormalAdapter.AbnormalHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.mRootView = null;
    target.tv_details = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
  }
}
