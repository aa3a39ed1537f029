/*
 * Appends a loading footer row to BaseRecyclerAdapter while hasMore is true. The row count grows
 * by one, the last position gets the include_loading view type, and binding that row starts a
 * spinner and asks the FragmentCallback to load more after a short delay. A single LoadingHolder
 * drives the spinner for the footer view, and the spinner is stopped when the footer leaves the
 * window.
 */
package com.dalsazo.pmanagement.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.resid.listener.FragmentCallback;
import com.dalsazo.resid.graphics.LoadingSpinnerDrawable;

public abstract class LoadMoreAdapter<T> extends BaseRecyclerAdapter<T> {
    private boolean hasMore = false;
    private FragmentCallback loadMoreListener;
    /**
     * Only one footer exists at a time, so one holder is kept; createItemHolder replaces it
     * whenever a new footer view is inflated.
     */
    private LoadingHolder loadingHolder;

    public LoadMoreAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {

        // Footer binding is handled here rather than through bind, because the footer uses a plain
        // ItemViewHolder whose bind does nothing.
        if (holder.getItemViewType() == R.layout.include_loading) {
            if (this.hasMore) {
                if (this.loadingHolder == null)
                    this.loadingHolder = new LoadingHolder(getActivity(), holder.getItemView());
                this.loadingHolder.startSpinner();
                requestLoadMore();
            }
        } else {
            super.onBindViewHolder(holder, position);

        }
    }

    @Override
    public int getItemCount() {
        return this.hasMore ? getDataSize() + 1 : getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 items with hasMore give a count of 11, so position 10 is the footer and
        // positions 0 to 9 keep their layout ids.
        if (position == getItemCount() -1 && this.hasMore)
            return R.layout.include_loading;
        return super.getItemViewType(position);
    }

    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.include_loading) {
            final View itemView = getInflater().inflate(viewType, parent, false);
            loadingHolder = new LoadingHolder(getActivity(), itemView);
            return new ItemViewHolder(itemView);
        }
        return super.createItemHolder(parent, viewType);
    }

    public void requestLoadMore() {
        if (this.loadMoreListener != null) {
            // Posts to the calling thread's looper after 500 ms, so the load request runs after
            // the current bind finishes instead of inside it.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore();
                }
            }, 500);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        if (this.loadingHolder != null && holder.getItemViewType() == R.layout.include_loading)
            loadingHolder.stopSpinner();
        super.onViewDetachedFromWindow(holder);
    }

    // 加载更多
    private class LoadingHolder {
        private android.content.Context context;
        private View view;
        private ImageView imageView;
        private LoadingSpinnerDrawable spinner;

        public LoadingHolder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        private Context getContext() {
            return context;
        }

        private void initSpinner() {
            this.imageView = this.view.findViewById(R.id.iv_loading);

            this.spinner = new LoadingSpinnerDrawable(getContext(), this.view);
            this.spinner.setAlpha(255);
            this.spinner.setBackgroundColor(Color.TRANSPARENT);
            Resources res = getContext().getResources();
            this.spinner.setColorSchemeColors(res.getColor(R.color.colorPrimaryDark), res.getColor(R.color.colorPrimaryDark), res.getColor(R.color.colorPrimaryDark));
        }

        public void startSpinner() {
            // The spinner is built on the first start, and a running spinner is left alone so
            // repeated binds do not restart it.
            if (this.spinner == null)
                initSpinner();
            if (!this.spinner.isRunning()) {
                this.imageView.setImageDrawable(this.spinner);
                this.spinner.start();
            }
        }

        public void stopSpinner() {
            // Each field is checked because stopSpinner can be reached before startSpinner has
            // built the spinner.
            if (this.view != null && this.spinner != null && this.imageView != null) {
                this.spinner.stop();
                this.imageView.setImageDrawable(null);
            }
        }
    }
}
