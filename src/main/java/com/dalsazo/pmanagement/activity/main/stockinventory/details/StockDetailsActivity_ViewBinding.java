/*
 * Binds the details activity's view fields. The constructor looks up each view by id in the given
 * root and assigns it to the matching activity field, and unbind clears them all again. Each
 * lookup fails with an exception naming the field if the id is missing or the view has another
 * type. unbind may run only once per binding.
 */
package com.dalsazo.pmanagement.activity.main.stockinventory.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class StockDetailsActivity_ViewBinding implements Unbinder {
    private StockDetailsActivity target;

    public StockDetailsActivity_ViewBinding(StockDetailsActivity target, View source) {
        this.target = target;

        // The quoted field names serve only to describe a failed lookup in the exception message.
        target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
        target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
        target.mTv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTv_person'", TextView.class);
        target.mTv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'mTv_warehouse'", TextView.class);
        target.mTv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTv_profit'", TextView.class);
        target.mTv_profit_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'mTv_profit_amount'", TextView.class);
        target.mTv_deficit = Utils.findRequiredViewAsType(source, R.id.tv_deficit, "field 'mTv_deficit'", TextView.class);
        target.mTv_deficit_amount = Utils.findRequiredViewAsType(source, R.id.tv_deficit_amount, "field 'mTv_deficit_amount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        StockDetailsActivity target = this.target;
        // A second unbind throws because target has already been cleared. target is nulled before
        // the fields, so any later call sees the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_status = null;
        target.mTv_date = null;
        target.mTv_person = null;
        target.mTv_warehouse = null;
        target.mTv_profit = null;
        target.mTv_profit_amount = null;
        target.mTv_deficit = null;
        target.mTv_deficit_amount = null;
        target.mRecyclerView = null;
        target.view = null;
    }
}
