/*
 * Connects ChooseAssetsFragment to its inflated layout. The constructor looks up the recycler view
 * and the search box into the fragment's fields and routes clicks on the screen, submit and back
 * views to onViewClicked. unbind undoes both steps.
 */
package com.dalsazo.pmanagement.activity.main.borrow.choose;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ChooseAssetsFragment_ViewBinding implements Unbinder {
    private ChooseAssetsFragment target;

    /**
     * The click views are kept in fields only so that unbind can detach their listeners.
     */
    private View screenView;
    private View submitView;
    private View backView;

    public ChooseAssetsFragment_ViewBinding(final ChooseAssetsFragment target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, makes the lookup fail with the quoted field
        // description.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
        screenView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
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
        ChooseAssetsFragment target = this.target;
        // A second unbind throws instead of doing nothing; clearing target first marks this
        // binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.editText = null;

        screenView.setOnClickListener(null);
        screenView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
