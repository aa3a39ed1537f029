/*
 * One-method callback a list uses to request its next page.
 */
package com.dalsazo.resid.listener;

/**
 * Asked for the next page when a list's loading row comes into view.
 */
public interface FragmentCallback {
    void onLoadMore();
}
