/*
 * Connects CompanyFragment's five view fields to views in the inflated layout by id, and clears
 * them again. The constructor throws if an id is missing or the view has another type. unbind
 * works only once: a second call finds target null and throws IllegalStateException.
 */
package com.dalsazo.pmanagement.activity.main.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.mRv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'mRv_parts'", RecyclerView.class);
    target.mRv_person = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRv_person'", RecyclerView.class);
    target.mRv_group = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRv_group'", RecyclerView.class);
    target.mLayout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayout_title'", ViewGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.mRv_parts = null;
    target.mRv_person = null;
    target.mRv_group = null;
    target.mLayout_title = null;
    target.line = null;
  }
}
