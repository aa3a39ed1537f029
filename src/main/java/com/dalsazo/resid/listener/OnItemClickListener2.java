/*
 * Position-based row click callback that also passes the clicked view and a type code.
 */
package com.dalsazo.resid.listener;

import android.view.View;

/**
 * A click on the row at position, with a type code chosen by the adapter.
 */
public interface OnItemClickListener2 {
    void onItemClick(int position, View view, int type);
}
