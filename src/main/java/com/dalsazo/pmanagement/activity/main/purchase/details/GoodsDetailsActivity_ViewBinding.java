/*
 * Connects GoodsDetailsActivity's annotated fields to the views in its layout and routes clicks on
 * six of those views to onViewClicked. The constructor looks up each id under source and fails on
 * a missing view, naming the field or method in the message. It keeps each clickable view so that
 * unbind can detach its listener. unbind nulls every field and listener, and a second call throws
 * because target has already been cleared.
 */
package com.dalsazo.pmanagement.activity.main.purchase.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hacknife.carouselbanner.CarouselBanner;
import com.dalsazo.pmanagement.R;

/**
 * Holds target between construction and unbind; unbind relies on that reference being non-null to
 * tell a first call from a repeated one.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {

    private GoodsDetailsActivity target;

    private View viewChooseCount;
    private View viewAddPurchase;
    private View viewPurchase;
    private View viewDialogAddPurchase;
    private View viewSub;
    private View viewAdd;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its type. The quoted text names
        // the field in the error raised when the view is missing or of the wrong class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CarouselBanner.class);
        target.mTv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTv_current'", TextView.class);
        target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
        target.mLayout_price = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayout_price'", ViewGroup.class);
        target.mLayout_price1 = Utils.findRequiredViewAsType(source, R.id.layout_price1, "field 'mLayout_price1'", ViewGroup.class);
        target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
        target.mTv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTv_supplier'", TextView.class);
        target.mTv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTv_stock'", TextView.class);
        target.mTv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTv_remarks'", TextView.class);
        target.mLayout_spec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'mLayout_spec'", ViewGroup.class);
        target.mImg_small = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'mImg_small'", ImageView.class);
        // tv_choose_count is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_choose_count, "field 'mTv_choose_count' and method 'onViewClicked'");
        target.mTv_choose_count = Utils.castView(view, R.id.tv_choose_count, "field 'mTv_choose_count'", TextView.class);
        viewChooseCount = view;
        // DebouncingOnClickListener drops taps that land before the main thread re-enables clicks
        // after the previous one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'recyclerView'", RecyclerView.class);
        target.mTv_OK = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTv_OK'", TextView.class);
        // Click-only views are not stored on the activity; the local reference is kept solely so
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.layout_add_purchase, "method 'onViewClicked'");
        viewAddPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_purchase, "method 'onViewClicked'");
        viewPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_add_purchase, "method 'onViewClicked'");
        viewDialogAddPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
        viewSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local first lets the field be cleared at once, and the local is then
        // used to release the views.
        GoodsDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.mTv_current = null;
        target.mTv_total = null;
        target.mLayout_price = null;
        target.mLayout_price1 = null;
        target.mTv_name = null;
        target.mTv_supplier = null;
        target.mTv_stock = null;
        target.mTv_remarks = null;
        target.mLayout_spec = null;
        target.mImg_small = null;
        target.mTv_choose_count = null;
        target.recyclerView = null;
        target.mTv_OK = null;

        // The listeners capture the activity passed to the constructor. Detaching them stops these
        // views from calling it once the fields are cleared.
        viewChooseCount.setOnClickListener(null);
        viewChooseCount = null;
        viewAddPurchase.setOnClickListener(null);
        viewAddPurchase = null;
        viewPurchase.setOnClickListener(null);
        viewPurchase = null;
        viewDialogAddPurchase.setOnClickListener(null);
        viewDialogAddPurchase = null;
        viewSub.setOnClickListener(null);
        viewSub = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
