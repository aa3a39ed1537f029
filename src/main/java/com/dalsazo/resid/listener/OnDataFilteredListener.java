/*
 * Generic callback handing the filtered rows back to the owner of a list.
 */
package com.dalsazo.resid.listener;

import java.util.List;

/**
 * Receives the rows left after a list was filtered.
 */
public interface OnDataFilteredListener<T> {
    void onDataFiltered(List<T> items);
}
