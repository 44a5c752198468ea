/*
 * Places every adapter item in one pass, filling rows from the left padding and starting a new row
 * when an item's margin box would cross the right padding. onLayoutChildren positions each child
 * and records where the last row ends in totalHeight, which getTotalHeight returns.
 */
package com.drabevan.moudle.access.utils.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new row when the next item does not fit. The rows
 * take their full height, so the list grows with its content and does not scroll by itself.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Bottom of the last row plus bottom padding; 0 after an empty or pre-layout pass.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With auto-measure, RecyclerView runs onLayoutChildren while measuring, so a wrap_content
     * list takes the size of the rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || state.isPreLayout()) {
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            int fullH = h + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item wider than the row on a row of its own. Example:
            // left 0, right 300, items 120 wide: the third starts at x 240, and since 240+120 >
            // 300 it moves to the next row.
            if (x + fullW > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h);
            x += fullW;
            rowHeight = Math.max(rowHeight, fullH);
        }
        // Example: rows 40 and 50 high, top and bottom padding 10: y ends at 50, so the total is
        // 50+50+10 = 110.
        totalHeight = y + rowHeight + getPaddingBottom();
    }

    public int getTotalHeight() {
        return totalHeight;
    }
}
