/*
 * Reserves space and paints divider lines for a RecyclerView grid, using the theme's listDivider
 * drawable. getItemOffsets reserves room under every item, and to its right unless the item ends a
 * row. onDraw then paints into exactly that room, so both must agree on the row-end test and on
 * the divider size.
 */
package com.dalsazo.pmanagement.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider between the cells of a grid: a line under every cell and one
 * to the right of every cell that is not last in its row.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public GridDividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Any layout manager other than GridLayoutManager counts as one column. Every item then ends
     * its row, so only horizontal lines appear.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /**
     * A drawable without an intrinsic size reports -1, so at least one pixel is still reserved and
     * painted.
     */
    private int dividerWidth() {
        return Math.max(divider.getIntrinsicWidth(), 1);
    }

    private int dividerHeight() {
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        // Row ends come from the adapter position alone, one column per item: with 3 columns,
        // positions 2, 5 and 8 get no right gap. A view without a position (-1) also counts as a
        // row end.
        boolean lastInRow = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastInRow ? 0 : dividerWidth(), dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);

            int left = child.getLeft() - params.leftMargin;
            // The horizontal line runs one divider width past the child's right edge, so it also
            // fills the corner under the vertical line.
            int right = child.getRight() + params.rightMargin + dividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(c);

            if ((position + 1) % spanCount != 0) {
                int vLeft = child.getRight() + params.rightMargin;
                int vTop = child.getTop() - params.topMargin;
                int vBottom = child.getBottom() + params.bottomMargin;
                divider.setBounds(vLeft, vTop, vLeft + dividerWidth(), vBottom);
                divider.draw(c);
            }
        }
    }
}
