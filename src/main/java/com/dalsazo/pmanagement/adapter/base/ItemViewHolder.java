/*
 * Base holder whose bind does nothing; adapter holders override bind, which BaseRecyclerAdapter
 * calls with the position and payloads.
 */
package com.dalsazo.pmanagement.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private View itemView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bind(int pos, List<Object> payloads) {

    }

    public View getItemView() {
        return itemView;
    }

}
