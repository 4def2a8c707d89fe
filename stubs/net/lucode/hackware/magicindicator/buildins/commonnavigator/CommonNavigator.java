// Stand-in for outside code no registry serves: MagicIndicator's tab strip. The adapter's titles
// sit in a horizontal row (sharing the width in adjust mode, otherwise at their own widths in a
// row that scrolls to keep the selected title at the scroll pivot), with the adapter's indicator
// drawn behind them. Page callbacks from the pager move the indicator and tell each title when it
// is selected, and how far it is entered or left while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positionDataList = new ArrayList<>();
    /** How selected each title is: 1 for the page shown, between 0 and 1 while the pager scrolls. */
    private float[] selectedness = new float[0];
    private int currentIndex;
    private int lastPosition;
    private float lastOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // This stub builds at once and rebuilds only when notifyDataSetChanged is called on it;
        // CommonNavigator also watches the adapter, so the adapter's own notifyDataSetChanged
        // rebuilds the tabs.
        build();
    }

    /** In adjust mode the titles share the width evenly and nothing scrolls; set before the adapter. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Where across the visible width (0 left, 1 right) the selected title's centre is scrolled to. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        positionDataList.clear();
        Context context = getContext();
        FrameLayout strip = new FrameLayout(context);
        if (adjustMode) {
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout indicatorContainer = new FrameLayout(context);
        strip.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        indicator = adapter.getIndicator(context);
        indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        currentIndex = count == 0 ? 0 : Math.min(currentIndex, count - 1);
        lastPosition = currentIndex;
        lastOffset = 0f;
        selectedness = new float[count];
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (i == currentIndex) {
                selectedness[i] = 1f;
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, false);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, false);
            }
        }
        indicator.onPageScrolled(currentIndex, 0f, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positionDataList.clear();
        for (IPagerTitleView title : titles) {
            View view = (View) title;
            IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) title;
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mRight = view.getRight();
            data.mContentLeft = measurable.getContentLeft();
            data.mContentTop = measurable.getContentTop();
            data.mContentRight = measurable.getContentRight();
            data.mContentBottom = measurable.getContentBottom();
            positionDataList.add(data);
        }
        indicator.onPositionDataProvide(positionDataList);
        scrollToPosition(lastPosition, lastOffset);
    }

    /** Scrolls the row so the point between two titles' targets, by offset, is at the pivot. */
    private void scrollToPosition(int position, float offset) {
        if (scrollView == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        float from = scrollTarget(positionDataList.get(Math.min(position, last)));
        float to = scrollTarget(positionDataList.get(Math.min(position + 1, last)));
        scrollView.scrollTo((int) (from + (to - from) * offset), 0);
    }

    private float scrollTarget(PositionData data) {
        return data.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        boolean leftToRight = position + positionOffset >= lastPosition + lastOffset;
        for (int i = 0; i < count; i++) {
            float target = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            if (target > selectedness[i]) {
                titles.get(i).onEnter(i, count, target, leftToRight);
            } else if (target < selectedness[i]) {
                titles.get(i).onLeave(i, count, 1f - target, leftToRight);
            }
            selectedness[i] = target;
        }
        lastPosition = position;
        lastOffset = positionOffset;
        scrollToPosition(position, positionOffset);
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // This stub tells only the titles; CommonNavigator also passes the selection on to the
        // indicator.
        if (position != currentIndex) {
            int count = titles.size();
            titles.get(currentIndex).onDeselected(currentIndex, count);
            titles.get(position).onSelected(position, count);
            currentIndex = position;
        }
    }
}
