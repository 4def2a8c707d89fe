// Stand-in for outside code no registry serves: SmartRefreshHorizontal, the served
// SmartRefreshLayout turned on its side. The layout lies turned a quarter turn anticlockwise in
// the box its parent gives it, and its content is turned back inside, so the content shows upright
// while the layout's vertical pulls become sideways ones: pulling right at the start of the
// content refreshes, pulling left at its end loads more. Whether the content is at its start or
// end is asked of its views' horizontal scrolling.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(true);
        setScrollBoundaryDecider(new SimpleBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return !canScrollHorizontally(content, -1);
            }

            @Override
            public boolean canLoadMore(View content) {
                return !canScrollHorizontally(content, 1);
            }
        });
    }

    /** Whether the view or a shown view inside it can still scroll that way (-1 left, 1 right). */
    private static boolean canScrollHorizontally(View view, int direction) {
        if (view.canScrollHorizontally(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollHorizontally(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs, after the pull is let go, when the user pulls left past the end of the content. */
    public void setNoNextListener(Runnable noNextListener) {
        setOnLoadMoreListener(refreshLayout -> {
            finishLoadMore(0);
            noNextListener.run();
        });
    }

    /** Runs, after the pull is let go, when the user pulls right past the start of the content. */
    public void setNoPrevListener(Runnable noPrevListener) {
        setOnRefreshListener(refreshLayout -> {
            finishRefresh(0);
            noPrevListener.run();
        });
    }

    /** The content (the one child) is put in a frame that turns it back upright. */
    @Override
    protected void onFinishInflate() {
        View content = getChildAt(0);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        removeViewAt(0);
        TurnedBackFrame frame = new TurnedBackFrame(getContext());
        frame.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, 0, params);
        super.onFinishInflate();
    }

    /** The children are measured for the turned box; the parent is told the upright size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    /**
     * The box the parent gave is swapped for one of the same centre with width and height
     * exchanged, turned a quarter anticlockwise so it covers the given box; the layout then lays
     * its children out in the turned box.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int left = l + (width - height) / 2;
        int top = t + (height - width) / 2;
        setLeft(left);
        setTop(top);
        setRight(left + height);
        setBottom(top + width);
        setPivotX(height / 2f);
        setPivotY(width / 2f);
        setRotation(-90);
        setMeasuredDimension(height, width);
        super.onLayout(changed, left, top, left + height, top + width);
        setMeasuredDimension(width, height);
    }

    /** Holds one view at the upright size, turned a quarter clockwise to fill this turned frame. */
    private static class TurnedBackFrame extends FrameLayout {
        TurnedBackFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            View child = getChildAt(0);
            int childLeft = (width - height) / 2;
            int childTop = (height - width) / 2;
            child.layout(childLeft, childTop, childLeft + height, childTop + width);
            child.setPivotX(height / 2f);
            child.setPivotY(width / 2f);
            child.setRotation(90);
        }
    }
}
