/*
 * Immutable holder of two int resource ids, read through getters, with value equality and a hash
 * built from both ids.
 */
package com.dalsazo.resid.model;

/**
 * A workbench tile: its title string and its icon. Two tiles are equal when both ids are equal,
 * so a tile can be removed from a list by building it again.
 */
public class GridItem {
    private final int textResId;
    private final int imageResId;

    public GridItem(int textResId, int imageResId) {
        this.textResId = textResId;
        this.imageResId = imageResId;
    }

    public int getTextResId() {
        return textResId;
    }

    /**
     * Returns the same value as getTextResId under another name.
     */
    public int getTitle() {
        return textResId;
    }

    public int getImageRes() {
        return imageResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GridItem)) {
            return false;
        }
        GridItem other = (GridItem) o;
        return textResId == other.textResId && imageResId == other.imageResId;
    }

    @Override
    public int hashCode() {
        // Combines both ids: text id 10 and image id 3 give 31 × 10 + 3 = 313.
        return 31 * textResId + imageResId;
    }
}
