/*
 * Holds the item list and inflater shared by the RecyclerView adapters here. Each bind is handed
 * to the holder's own bind method, so subclasses put their display logic in their ItemViewHolder.
 * Subclasses supply getLayoutId and must create holders themselves, since onCreateViewHolder is
 * left to them.
 */
package com.dalsazo.pmanagement.adapter.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over a list of items. Each position's view type is the layout id from getLayoutId,
 * so createItemHolder can inflate it directly.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * setData and its aliases replace this list rather than copy it, so add and remove change
     * whatever list the caller passed in; none of the mutators notify the RecyclerView.
     */
    private List<T> items = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;

    public BaseRecyclerAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public boolean add(T t) {
        return items.add(t);
    }

    public T get(int pos) {
        return items.get(pos);
    }

    public Activity getActivity() {
        return activity;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected abstract int getLayoutId(int p);

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Routes the payload-less bind through the payload version with null payloads, so holders
        // see a single bind signature.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int pos, List<Object> payloads) {
        holder.bind(pos, payloads);
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int p) {
        return getLayoutId(p);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getActivity()).inflate(viewType, parent, false);
        return new ItemViewHolder(itemView);
    }

    public T remove(int index) {
        return items.remove(index);
    }

    public void setData(List<T> data) {
        items = data;
    }

    public void setDataList(List<T> data) {
        setData(data);
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public int getDataSize() {
        return items != null ? items.size() : 0;
    }
}
