/*
 * Declares a row holder with a TextView and an ImageView. Their ids are given by @BindView so that
 * Butter Knife can fill them.
 */
package com.dalsazo.pmanagement.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;

class TelListAdapter$CommunityDataHolder extends ItemViewHolder {
  @BindView(R.id.tv_property)
  TextView tvProperty;
  @BindView(R.id.iv_tel)
  ImageView ivTel;

  protected TelListAdapter$CommunityDataHolder() {
    super(null);
  }
}
