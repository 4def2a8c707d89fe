// Stand-in for outside code no registry serves: a rounded line at the bottom of CommonNavigator,
// lineWidth long and centred under the selected title (MODE_EXACTLY, the mode the app sets). While
// the pager scrolls the line moves to the next title, its left end paced by the start
// interpolator and its right end by the end interpolator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    /**
     * Both interpolators start null and onDraw calls them, so they must be set before the first
     * draw. The library's indicator starts with linear ones and puts a linear one in place of a
     * null.
     */
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    /**
     * These start at zero here until set, where the library's indicator starts its line at 3 dp
     * high and 10 dp wide.
     */
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<PositionData> positionDataList = new ArrayList<>();
    private int position;
    private float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        // Past the last title this reuses the last title's position, where the library imagines
        // one more title beyond the end.
        float current = positionDataList.get(Math.min(position, last)).horizontalCenter();
        float next = positionDataList.get(Math.min(position + 1, last)).horizontalCenter();
        float left = current + (next - current) * startInterpolator.getInterpolation(positionOffset) - lineWidth / 2;
        float right = current + (next - current) * endInterpolator.getInterpolation(positionOffset) + lineWidth / 2;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
        invalidate();
    }

    /** The line is always as MODE_EXACTLY lays it. */
    public void setMode(int mode) {
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** The line's colour: the app gives one. */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }
}
