/*
 * Row click callback whose four arguments let one listener serve several adapters and several
 * clickable views in a row.
 */
package com.dalsazo.resid.listener;

import android.view.View;

/**
 * A click in a list row: the row's key (data number, or the position as text), the clicked view,
 * a type or state code chosen by the adapter, and the row position.
 */
public interface OnItemClickListener {
    void onItemClick(String data, View view, int type, int position);
}
