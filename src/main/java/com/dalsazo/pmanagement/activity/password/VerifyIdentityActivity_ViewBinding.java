/*
 * Connects VerifyIdentityActivity's annotated fields and click handler to its layout. The
 * constructor stores the title, the four inputs and the captcha image on the activity. It attaches
 * a debouncing listener that forwards to onViewClicked on the back, switch-code and next-step
 * views. unbind() clears all of this once.
 */
package com.dalsazo.pmanagement.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class VerifyIdentityActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind; a second call then throws.
     */
    private VerifyIdentityActivity target;

    /**
     * These three views have no fields on the activity and are kept only to detach their
     * listeners.
     */
    private View backView;
    private View switchCodeView;
    private View nextStepView;

    public VerifyIdentityActivity_ViewBinding(final VerifyIdentityActivity target, View source) {
        this.target = target;

        View view;
        // Utils uses the description string to name the field when the view is missing or of the
        // wrong type.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_certificate_id, "field 'etId'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Each listener passes the clicked view on, and onViewClicked dispatches on its id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_code, "method 'onViewClicked'");
        switchCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyIdentityActivity target = this.target;
        // target is cleared first, so repeated unbind calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.etName = null;
        target.etId = null;
        target.etPhone = null;
        target.ivCode = null;
        target.etCode = null;

        // Detaching the listeners releases the anonymous classes that reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        switchCodeView.setOnClickListener(null);
        switchCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
