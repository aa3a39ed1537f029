/*
 * Butter Knife binding for DocumentsDetailsActivity. The constructor finds each view by id in
 * source and stores it in the activity's fields. The download view also gets a click listener that
 * forwards to onViewClicked, and the binding keeps a reference to it so unbind can remove that
 * listener. unbind clears every field, detaches the listener and can run only once.
 */
package com.dalsazo.pmanagement.activity.main.documents.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class DocumentsDetailsActivity_ViewBinding implements Unbinder {
  private DocumentsDetailsActivity target;

  /**
   * Held only so that unbind can detach the click listener set on it.
   */
  private View downloadView;

  public DocumentsDetailsActivity_ViewBinding(DocumentsDetailsActivity target, View source) {
    this.target = target;

    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'mTv_title'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'mTv_type'", TextView.class);
    target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_file_person, "field 'mTv_person'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_file_time, "field 'mTv_time'", TextView.class);
    target.mTv_context = Utils.findRequiredViewAsType(source, R.id.tv_file_context, "field 'mTv_context'", TextView.class);
    target.mImgFileType = Utils.findRequiredViewAsType(source, R.id.img_file_type, "field 'mImgFileType'", ImageView.class);
    target.mTv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'mTv_title_type'", TextView.class);
    View view;
    // Looked up as a plain View first because it backs both a field and a click method; the quoted
    // text names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTv_download' and method 'onViewClicked'");
    target.mTv_download = Utils.castView(view, R.id.tv_download, "field 'mTv_download'", TextView.class);
    downloadView = view;
    // Butter Knife's debouncing listener drops clicks that arrive too soon after an accepted one,
    // then forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayput_process = Utils.findRequiredViewAsType(source, R.id.process_layout, "field 'mLayput_process'", ViewGroup.class);
    target.mPb_download = Utils.findRequiredViewAsType(source, R.id.download_process, "field 'mPb_download'", ProgressBar.class);
    target.mTv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mTv_process'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DocumentsDetailsActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_title = null;
    target.mTv_type = null;
    target.mTv_person = null;
    target.mTv_time = null;
    target.mTv_context = null;
    target.mImgFileType = null;
    target.mTv_title_type = null;
    target.mTv_download = null;
    target.mLayput_process = null;
    target.mPb_download = null;
    target.mTv_process = null;
    target.layout = null;

    // Removing the listener stops clicks from reaching the activity once it is unbound.
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
