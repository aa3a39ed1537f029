/*
 * Row click callback that passes only the row's item, with no position.
 */
package com.dalsazo.resid.listener;

/**
 * A click on a row, reported with the row's item.
 */
public interface OnItemClickListener4 {
    void onItemClick(Object item);
}
