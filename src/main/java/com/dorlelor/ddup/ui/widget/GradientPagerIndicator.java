/*
 * Draws a pager indicator line for the magicindicator navigator. The navigator passes per-title
 * positions through onPositionDataProvide and scroll progress through onPageScrolled; both only
 * store state and invalidate. onDraw then interpolates the line's edges between the current and
 * next title and fills a rounded rectangle with a horizontal gradient. Mode, sizes and colours are
 * read on every draw, and colors needs at least two entries before the first draw with data.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line under the current title that follows the pager, a left-to-right gradient of two
 * colours.
 */
public class GradientPagerIndicator extends View implements IPagerIndicator {
    /**
     * Line as wide as the title's text.
     */
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * Line of lineWidth, centred under the title.
     */
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_WRAP_CONTENT, including the default 0, uses the centred lineWidth
     * layout.
     */
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int[] colors;
    private List<PositionData> positionDataList = new ArrayList<>();
    /**
     * Index of the page at the left of the scroll and the fraction from 0 to 1 scrolled toward the
     * next one.
     */
    private int position;
    private float positionOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public GradientPagerIndicator(Context context) {
        super(context);
    }

    /**
     * The line is placed here rather than on each scroll, so it also lands right when the height is
     * known only after the first scroll call.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until position data has arrived.
        if (positionDataList.isEmpty()) {
            return;
        }
        // Past the last title the line stays under it.
        PositionData current = positionDataList.get(Math.min(position, positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * positionOffset;
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * positionOffset;
        // The line sits at the bottom of the view, lineHeight tall.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        // A new gradient each frame, since its span follows the line's moving edges; only the
        // first two colours are used.
        paint.setShader(new LinearGradient(left, 0, right, 0, colors[0], colors[1], Shader.TileMode.CLAMP));
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    private float lineLeft(PositionData data) {
        // In the centred mode, a title from 0 to 120 with lineWidth 40 gives left 40; lineRight
        // gives 80.
        return mode == MODE_WRAP_CONTENT ? data.mContentLeft : data.mLeft + (data.mRight - data.mLeft - lineWidth) / 2;
    }

    private float lineRight(PositionData data) {
        return mode == MODE_WRAP_CONTENT ? data.mContentRight : data.mLeft + (data.mRight - data.mLeft + lineWidth) / 2;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is stored as given, so the next draw uses whatever it then holds.
        positionDataList = dataList;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    public void setColors(int... colors) {
        this.colors = colors;
    }
}
