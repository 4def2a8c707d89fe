/*
 * Runs a callback when a RecyclerView comes to rest at its end. When scrolling goes idle, it first
 * compares scroll extent plus offset with the total scroll range. If that fails, it compares the
 * last visible position with the adapter's item count for linear and staggered layouts.
 */
package com.dorlelor.corelib.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class OnScrollBottomAdapterListener extends RecyclerView.OnScrollListener {

    private final Runnable bottomListener;

    public OnScrollBottomAdapterListener(Runnable bottomListener) {
        this.bottomListener = bottomListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The check runs only on the idle state, so the callback fires once per settled scroll
        // rather than on every frame. A list that settles at its end again fires again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                (isSlideToBottom(recyclerView) || checkAndScrollLast(recyclerView))) {
            if (bottomListener != null) {
                bottomListener.run();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    private boolean checkAndScrollLast(RecyclerView list) {
        if (list.getLayoutManager() instanceof LinearLayoutManager) {
            int lastVisibleItem = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
            // Example: with 20 items the last index is 19, so a last visible position of 19 counts
            // as the end, while 18 does not.
            return list.getAdapter() != null && lastVisibleItem >= list.getAdapter().getItemCount() - 1;
        }

        if (list.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) list.getLayoutManager();
            int[] positions = manager.findLastVisibleItemPositions(null);
            if (positions == null || positions.length <= 0) {
                return false;
            }

            // Each span reports its own last visible position and the largest is used; for
            // example, spans at 17 and 19 give 19, which is then compared as in the linear case.
            int pos = positions[0];
            for (int lastVisiblePosition : positions) {
                pos = Math.max(lastVisiblePosition, pos);
            }

            return list.getAdapter() != null && pos >= list.getAdapter().getItemCount() - 1;
        }
        return false;
    }

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && (recyclerView.computeVerticalScrollExtent() +
                recyclerView.computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange();
    }

}
