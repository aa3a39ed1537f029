package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

/**
 * Assigns the six row views of the Wi-Fi holder by id from the item view. Unbind releases them.
 */
public class WifiAdapter$WifiHolder_ViewBinding implements Unbinder {
  private WifiAdapter.WifiHolder target;

  public WifiAdapter$WifiHolder_ViewBinding(WifiAdapter.WifiHolder target, View source) {
    this.target = target;

    target.img_wifi = Utils.findRequiredViewAsType(source, R.id.img_wifi, "field 'img_wifi'", ImageView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTv_name'", TextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mTv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTv_label'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", ViewGroup.class);
    target.mTv_5G = Utils.findRequiredViewAsType(source, R.id.tv_5G, "field 'mTv_5G'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiAdapter.WifiHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so calling unbind twice throws the exception
    // above.
    this.target = null;

    target.img_wifi = null;
    target.mTv_name = null;
    target.mImgDelete = null;
    target.mTv_label = null;
    target.rootView = null;
    target.mTv_5G = null;
  }
}
