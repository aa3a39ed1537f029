/*
 * Binds ChooseGoodsFragment's recycler and search field to views under the given root. Clicks on
 * the filter trigger, the submit button and the back area all go to the same onViewClicked, which
 * tells them apart by id. unbind clears the fields and detaches all three listeners. The clicked
 * views are held here because the fragment has no fields for them. A missing required view throws
 * an exception naming the field or method.
 */
package com.dalsazo.pmanagement.activity.main.receive.choose;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class ChooseGoodsFragment_ViewBinding implements Unbinder {
    private ChooseGoodsFragment target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View viewTvScreen;
    private View viewBtnSubmit;
    private View viewLlBack;

    public ChooseGoodsFragment_ViewBinding(final ChooseGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
        viewTvScreen = view;
        // Debounced, so a rapid second tap right after the first is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'onViewClicked'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGoodsFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.editText = null;

        viewTvScreen.setOnClickListener(null);
        viewTvScreen = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
