// Stand-in for outside code no registry serves: WheelView, a wheel picker. A list of wheelSize
// rows whose middle row is the selection: after a scroll or fling it settles with a whole row in
// the middle, which gets the selected text colour (the Holo skin draws a line above and below
// it), and the selected listener hears that row's position and item. Blank rows above the first
// item and below the last let every item reach the middle; the wheel does not loop.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    /**
     * Only Holo here; WheelView also offers the Common and None skins.
     */
    public enum Skin {
        Holo
    }

    /** Colours of the wheel; change the fields of getStyle() in place. */
    public static class WheelViewStyle {
        public int holoBorderColor;
        public int textColor;
        public int selectedTextColor;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final int rowHeight;
    private final Paint borderPaint = new Paint();
    private final WheelViewStyle style = new WheelViewStyle();
    private final RowAdapter rowAdapter = new RowAdapter();
    private ArrayWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private int wheelSize;
    private Skin skin;
    private OnWheelItemSelectedListener<T> selectedListener;
    private int selectedPosition = -1;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(android.R.color.transparent);
        setAdapter(rowAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                colorRows();
            }
        });
    }

    /** The wheel never loops, as the app sets it. */
    public void setLoop(boolean loop) {
    }

    /** Rows shown at once; the middle one is the selection. Set before the data. */
    public void setWheelSize(int wheelSize) {
        // Any size is accepted here, even ones; WheelView throws when the size is even.
        this.wheelSize = wheelSize;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> wheelAdapter) {
        this.wheelAdapter = wheelAdapter;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> selectedListener) {
        this.selectedListener = selectedListener;
    }

    /** Shows the items with the first one selected. */
    public void setWheelData(List<T> data) {
        this.data = data;
        wheelAdapter.setData(data);
        rowAdapter.notifyDataSetChanged();
        selectedPosition = -1;
        setSelection(0);
        select(0);
    }

    private int half() {
        return wheelSize / 2;
    }

    /** The item a row shows, or -1 for a blank row. */
    private int itemIndex(int row) {
        int index = row - half();
        return index >= 0 && index < data.size() ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    /** Scrolls the nearer whole row into the middle; once one is there, it is the selection. */
    private void settle() {
        int firstRow = -1;
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getBottom() > 0) {
                firstRow = getFirstVisiblePosition() + i;
                top = child.getTop();
                break;
            }
        }
        if (firstRow < 0) {
            return;
        }
        if (top != 0) {
            smoothScrollBy(-top > rowHeight / 2 ? rowHeight + top : top, 150);
            return;
        }
        int index = itemIndex(firstRow + half());
        if (index >= 0) {
            select(index);
        }
    }

    private void select(int position) {
        if (position == selectedPosition || position >= data.size()) {
            return;
        }
        selectedPosition = position;
        colorRows();
        selectedListener.onItemSelected(position, data.get(position));
    }

    /** The row nearest the middle takes the selected colour, the others the plain one. */
    private void colorRows() {
        int middle = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                boolean centred = child.getTop() <= middle && child.getBottom() > middle;
                ((TextView) child).setTextColor(centred ? style.selectedTextColor : style.textColor);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo) {
            borderPaint.setColor(style.holoBorderColor);
            float top = half() * rowHeight;
            float bottom = top + rowHeight;
            canvas.drawLine(0, top, getWidth(), top, borderPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        colorRows();
    }

    /** The wheel's rows: the adapter's views for items, and blank rows around them. */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size() + 2 * half();
        }

        @Override
        public Object getItem(int row) {
            int index = itemIndex(row);
            return index >= 0 ? data.get(index) : null;
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int row) {
            return itemIndex(row) >= 0 ? 0 : 1;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            int index = itemIndex(row);
            View view;
            if (index >= 0) {
                view = wheelAdapter.getView(index, convertView);
            } else {
                view = convertView != null ? convertView : new View(parent.getContext());
            }
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
            return view;
        }
    }
}
