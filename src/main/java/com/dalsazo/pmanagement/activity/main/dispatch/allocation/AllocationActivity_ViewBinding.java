/*
 * Binds the confirm button to mBtn_OK and sends its debounced clicks to onViewClicked; unbind
 * clears the field and listener and throws if called a second time.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.allocation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class AllocationActivity_ViewBinding implements Unbinder {
    private AllocationActivity target;

    private View confirmView;

    public AllocationActivity_ViewBinding(AllocationActivity target, View source) {
        this.target = target;

        // The view is looked up once and used for both the typed field and the listener; castView
        // fails with the quoted description if it is not a Button.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtn_OK' and method 'onViewClicked'");
        target.mBtn_OK = Utils.castView(view, R.id.btn_ok, "field 'mBtn_OK'", Button.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AllocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtn_OK = null;

        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
