/*
 * Connects DescriptionActivity's annotated fields to views in the given layout and routes
 * save-button clicks to OnViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener. It may run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.dalsazo.pmanagement.activity.main.patrol.description;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

/**
 * 扫码描述
 */
public class DescriptionActivity_ViewBinding implements Unbinder {
    private DescriptionActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same button.
     */
    private View saveView;

    public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type, so the
        // layout must contain all four views.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootView'", ViewGroup.class);
        target.mTv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'mEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtn' and method 'OnViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn_save, "field 'mBtn'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mTv_count = null;
        target.mEdit = null;
        target.mBtn = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
