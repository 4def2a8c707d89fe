/*
 * onLayoutChildren scraps every view and measures each item again. It computes each item's frame
 * in content coordinates, records totalHeight, clamps the scroll offset and places the children
 * shifted by it. Since every item stays attached, scrollVerticallyBy only moves the offset and the
 * attached children. It and canScrollVertically both depend on totalHeight from the last layout.
 */
package com.dorlelor.corelib.layoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 * <p>
 * Items are placed left to right in their measured size and wrap to a new row when the next one
 * does not fit; each row is as tall as its tallest item. Every item is laid out and kept attached,
 * so this suits short lists such as tags. With wrap_content the list is as tall as its rows;
 * otherwise rows beyond its height scroll vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels of content scrolled above the top, kept between 0 and totalHeight minus the view
     * height.
     */
    private int verticalScrollOffset = 0;
    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView runs this layout while measuring, so a wrap_content list takes the height
        // of its rows.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching first lets getViewForPosition reuse the scrapped views instead of creating new
        // ones.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            verticalScrollOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> views = new ArrayList<>(itemCount);
        List<Rect> frames = new ArrayList<>(itemCount);
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins count toward the frame; layoutDecoratedWithMargins takes them back out when
            // placing the view.
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // An item wider than the row still gets a row of its own rather than an empty row first.
            if (x + width > right && x > left) {
                // Width 300, no padding, items 120 wide: x goes 0, 120, 240; the third would end
                // at 360 > 300, so it starts a row at y = rowHeight.
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            views.add(child);
            frames.add(new Rect(x, y, x + width, y + height));
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        totalHeight = y + rowHeight + getPaddingBottom();
        // Data may have shrunk since the last scroll; keep the offset within the new content.
        verticalScrollOffset = Math.max(0, Math.min(verticalScrollOffset, totalHeight - getHeight()));
        for (int i = 0; i < views.size(); i++) {
            Rect frame = frames.get(i);
            layoutDecoratedWithMargins(views.get(i), frame.left, frame.top - verticalScrollOffset,
                    frame.right, frame.bottom - verticalScrollOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return totalHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Height 500, totalHeight 800, offset 250: dy 100 is cut to 50 and dy -400 to -250; the
        // returned amount tells RecyclerView the edge was reached.
        int delta = Math.max(-verticalScrollOffset, Math.min(dy, totalHeight - getHeight() - verticalScrollOffset));
        verticalScrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
