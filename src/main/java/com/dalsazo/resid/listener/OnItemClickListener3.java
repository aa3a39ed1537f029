/*
 * Selection callback passing the picked item with its position and type code.
 */
package com.dalsazo.resid.listener;

/**
 * A pick of the item at position; type is the code the caller gave the list.
 */
public interface OnItemClickListener3 {
    void onItemClick(int position, Object item, int type);
}
