/*
 * Connects PurChaseActivity to its layout: it looks up each required view by id, stores it in the
 * activity's fields, and routes clicks on the order and cart layouts to onViewClicked through
 * debounced listeners. The two clicked views are kept so unbind can detach their listeners, after
 * which every bound field is cleared.
 */
package com.dalsazo.pmanagement.activity.main.purchase;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class PurChaseActivity_ViewBinding implements Unbinder {
    private PurChaseActivity target;

    private View viewLayoutOrder;
    private View viewLayoutPurchase;

    public PurChaseActivity_ViewBinding(final PurChaseActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type fails here, with the quoted field name in the
        // error.
        target.mEd_purchase = Utils.findRequiredViewAsType(source, R.id.et_purchase, "field 'mEd_purchase'", EditText.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'recyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredView(source, R.id.layout_nodata, "field 'view'");
        view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
        viewLayoutOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_purchase, "method 'onViewClicked'");
        viewLayoutPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurChaseActivity target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEd_purchase = null;
        target.mTab = null;
        target.recyclerView = null;
        target.view = null;

        // Detaching the listeners keeps these views from calling back into the released activity.
        viewLayoutOrder.setOnClickListener(null);
        viewLayoutOrder = null;
        viewLayoutPurchase.setOnClickListener(null);
        viewLayoutPurchase = null;
    }
}
