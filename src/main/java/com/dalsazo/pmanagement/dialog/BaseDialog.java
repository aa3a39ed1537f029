/*
 * Base for the app's layout-backed dialogs. A subclass supplies getLayoutId and does its own setup
 * after calling super.onCreate, when the views are already bound.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: a dialog without a title bar that shows getLayoutId() and binds its
 * views when it is first shown, before a subclass's onCreate code continues.
 */
public abstract class BaseDialog extends android.app.Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView, because Android rejects window
        // feature requests once content is set. Binding must come after setContentView so that the
        // views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }
}
