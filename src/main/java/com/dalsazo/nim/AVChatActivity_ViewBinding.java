/*
 * Wires AVChatActivity's views and clicks when ButterKnife binds it, and undoes both in unbind.
 * The constructor finds each required view in source and sets the activity's fields. It gives
 * refuse, receive and hang-up a debouncing listener that forwards the clicked view to
 * onViewClicked, which tells the buttons apart by id. The three view fields keep those views so
 * that unbind can remove the listeners later.
 */
package com.dalsazo.nim;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

/**
 * ButterKnife binding for AVChatActivity. refuse, receive and avchat_audio_hangup all route to
 * onViewClicked, which tells them apart by view id.
 */
public class AVChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  private AVChatActivity target;

  private View viewRefuse;

  private View viewReceive;

  private View viewHangup;

  public AVChatActivity_ViewBinding(final AVChatActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its description, when the layout lacks the id or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.avchat_audio_nickname, "field 'tvName'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.avchat_audio_notify, "field 'tvNotify'", TextView.class);
    target.layoutRefuseReceive = Utils.findRequiredViewAsType(source, R.id.avchat_audio_refuse_receive, "field 'layoutRefuseReceive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    viewRefuse = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive, "method 'onViewClicked'");
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // avchat_audio_hangup is both a bound field and a click target, so it is looked up once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.avchat_audio_hangup, "field 'btnHangup' and method 'onViewClicked'");
    target.btnHangup = Utils.castView(view, R.id.avchat_audio_hangup, "field 'btnHangup'", Button.class);
    viewHangup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AVChatActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these fields after unbind, because they are null from here on.
    target.tvName = null;
    target.tvNotify = null;
    target.layoutRefuseReceive = null;
    target.btnHangup = null;

    // Removing the listeners stops a late click from reaching an activity whose bindings are
    // already cleared.
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
    viewHangup.setOnClickListener(null);
    viewHangup = null;
  }
}
