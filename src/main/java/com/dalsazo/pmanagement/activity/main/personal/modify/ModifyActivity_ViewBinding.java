/*
 * Connects ModifyActivity to its layout. Each field is filled with the view that has the matching
 * ID, and the two sex buttons and the save button get click listeners that call onViewClicked. The
 * button views are also kept here so that unbind can detach those listeners. unbind may run only
 * once.
 */
package com.dalsazo.pmanagement.activity.main.personal.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value means the bindings are already released.
   */
  private ModifyActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View btnWomanView;

  private View btnManView;

  private View btnSaveView;

  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the source view lacks the ID or the view is not of the expected type,
    // and the quoted text names the field in that error.
    target.mEd_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEd_name'", EditText.class);
    target.mEd_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEd_phone'", EditText.class);
    target.mEd_id = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'mEd_id'", EditText.class);
    target.mEd_department = Utils.findRequiredViewAsType(source, R.id.ed_department, "field 'mEd_department'", EditText.class);
    target.mEd_position = Utils.findRequiredViewAsType(source, R.id.ed_position, "field 'mEd_position'", EditText.class);
    target.mEd_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'mEd_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_woman, "field 'mBtn_woman' and method 'onViewClicked'");
    target.mBtn_woman = Utils.castView(view, R.id.btn_woman, "field 'mBtn_woman'", Button.class);
    btnWomanView = view;
    // The debouncing listener drops extra taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_man, "field 'mBtn_man' and method 'onViewClicked'");
    target.mBtn_man = Utils.castView(view, R.id.btn_man, "field 'mBtn_man'", Button.class);
    btnManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtn_save' and method 'onViewClicked'");
    target.mBtn_save = Utils.castView(view, R.id.btn_save, "field 'mBtn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEd_name = null;
    target.mEd_phone = null;
    target.mEd_id = null;
    target.mEd_department = null;
    target.mEd_position = null;
    target.mEd_email = null;
    target.mBtn_woman = null;
    target.mBtn_man = null;
    target.recyclerView = null;
    target.mBtn_save = null;

    // Removing the listeners stops these views from calling back into the released activity.
    btnWomanView.setOnClickListener(null);
    btnWomanView = null;
    btnManView.setOnClickListener(null);
    btnManView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
