/*
 * Connects MainActivity's view fields to the layout. The constructor finds each view by id, casts
 * it into the activity field and routes clicks on the four tabs to onViewClicked; unbind reverses
 * all of this.
 */
package com.dalsazo.pmanagement.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * The four tab views are kept so that unbind can remove the click listeners installed here.
   */
  private View tvContactsView;

  private View tvMissionView;

  private View tvMeView;

  private View tvMainView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, when the layout lacks the id.
    target.flvContain = Utils.findRequiredViewAsType(source, R.id.flv_contain, "field 'flvContain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'onViewClicked'");
    target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
    tvMainView = view;
    // Every tab click passes through ButterKnife's debouncing listener before reaching
    // onViewClicked, which adds its own 1000 ms guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    tvMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts' and method 'onViewClicked'");
    target.tvContacts = Utils.castView(view, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    tvContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mission, "field 'tvMission' and method 'onViewClicked'");
    target.tvMission = Utils.castView(view, R.id.tv_mission, "field 'tvMission'", TextView.class);
    tvMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMissionCount = Utils.findRequiredViewAsType(source, R.id.tv_mission_count, "field 'tvMissionCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flvContain = null;
    target.tvMain = null;
    target.tvMe = null;
    target.tvContacts = null;
    target.tvMission = null;
    target.tvMissionCount = null;

    // The listeners are removed before the views are dropped, so the tabs no longer call into the
    // activity.
    tvMainView.setOnClickListener(null);
    tvMainView = null;
    tvMeView.setOnClickListener(null);
    tvMeView = null;
    tvContactsView.setOnClickListener(null);
    tvContactsView = null;
    tvMissionView.setOnClickListener(null);
    tvMissionView = null;
  }
}
