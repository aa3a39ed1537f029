/*
 * Connects UpdatePwdActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view under source, writes it into the activity's package-private fields
 * and keeps the clickable ones. On each clickable view it installs a debouncing listener that
 * forwards to onViewClicked. unbind() reverses this once: it nulls the activity's fields and
 * removes the listeners.
 */
package com.dalsazo.pmanagement.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UpdatePwdActivity target;

    /**
     * Kept only so unbind can detach their listeners; the icons and the submit button are also
     * stored on the activity, while back is not.
     */
    private View showOldPwdView;
    private View showNewPwdView;
    private View backView;
    private View submitPwdView;
    private View showSurePwdView;

    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is passed so that Utils can name the field in its error if the
        // view is absent or of the wrong type.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.rlvOldPwd = Utils.findRequiredViewAsType(source, R.id.rlv_old_pwd, "field 'rlvOldPwd'", RelativeLayout.class);
        // Found as a plain View first because the same view needs both a typed field and a click
        // listener; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.iv_show_old_pwd, "field 'ivShowOldPwd' and method 'onViewClicked'");
        target.ivShowOldPwd = Utils.castView(view, R.id.iv_show_old_pwd, "field 'ivShowOldPwd'", ImageView.class);
        showOldPwdView = view;
        // Every listener forwards the clicked view itself, so onViewClicked dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_new_pwd, "field 'ivShowNewPwd' and method 'onViewClicked'");
        target.ivShowNewPwd = Utils.castView(view, R.id.iv_show_new_pwd, "field 'ivShowNewPwd'", ImageView.class);
        showNewPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_sure_pwd, "field 'ivShowSurePwd' and method 'onViewClicked'");
        target.ivShowSurePwd = Utils.castView(view, R.id.iv_show_sure_pwd, "field 'ivShowSurePwd'", ImageView.class);
        showSurePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_pwd, "field 'tvSubmitPwd' and method 'onViewClicked'");
        target.tvSubmitPwd = Utils.castView(view, R.id.tv_submit_pwd, "field 'tvSubmitPwd'", TextView.class);
        submitPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field on the activity, so only its listener is wired and tracked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // Clearing target before the field work means any later unbind call fails with
        // IllegalStateException instead of acting on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.rlvOldPwd = null;
        target.ivShowOldPwd = null;
        target.etOldPassword = null;
        target.ivShowNewPwd = null;
        target.etNewPassword = null;
        target.ivShowSurePwd = null;
        target.etSurePassword = null;
        target.tvSubmitPwd = null;

        // Removing listeners drops the anonymous classes, which hold a reference to the activity.
        showOldPwdView.setOnClickListener(null);
        showOldPwdView = null;
        showNewPwdView.setOnClickListener(null);
        showNewPwdView = null;
        showSurePwdView.setOnClickListener(null);
        showSurePwdView = null;
        submitPwdView.setOnClickListener(null);
        submitPwdView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
