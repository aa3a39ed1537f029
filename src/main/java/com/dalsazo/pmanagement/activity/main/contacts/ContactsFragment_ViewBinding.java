/*
 * Connects ContactsFragment's eight view fields to the inflated layout by id, and routes clicks on
 * the three priority views to onViewClicked. Each lookup throws if the id is missing or the view
 * has another type. The three clickable views are also kept in their own fields, so unbind can
 * detach their click listeners after it nulls the fragment's fields. unbind works only once: a
 * second call finds target null and throws.
 */
package com.dalsazo.pmanagement.activity.main.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View viewPriorityLevel1;

  private View viewPriorityLevel2;

  private View viewPriorityLevel3;

  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'mEditText'", EditText.class);
    target.mPriorityLayout = Utils.findRequiredViewAsType(source, R.id.priority_layout, "field 'mPriorityLayout'", ViewGroup.class);
    // The message names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.priority_level1, "field 'mViewGroup1' and method 'onViewClicked'");
    target.mViewGroup1 = Utils.castView(view, R.id.priority_level1, "field 'mViewGroup1'", ViewGroup.class);
    viewPriorityLevel1 = view;
    // Ignores repeated clicks that arrive before the main thread has processed the previous one,
    // then forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priority_level2, "field 'mViewGroup2' and method 'onViewClicked'");
    target.mViewGroup2 = Utils.castView(view, R.id.priority_level2, "field 'mViewGroup2'", ViewGroup.class);
    viewPriorityLevel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priority_level3, "field 'mViewGroup3' and method 'onViewClicked'");
    target.mViewGroup3 = Utils.castView(view, R.id.priority_level3, "field 'mViewGroup3'", ViewGroup.class);
    viewPriorityLevel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitle_layout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayout_top'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.mEditText = null;
    target.mPriorityLayout = null;
    target.mViewGroup1 = null;
    target.mViewGroup2 = null;
    target.mViewGroup3 = null;
    target.mTitle_layout = null;
    target.mRecyclerView = null;
    target.mLayout_top = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    viewPriorityLevel1.setOnClickListener(null);
    viewPriorityLevel1 = null;
    viewPriorityLevel2.setOnClickListener(null);
    viewPriorityLevel2 = null;
    viewPriorityLevel3.setOnClickListener(null);
    viewPriorityLevel3 = null;
  }
}
