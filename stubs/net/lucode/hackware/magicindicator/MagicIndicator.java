// Stand-in for outside code no registry serves: MagicIndicator, a FrameLayout that shows its
// navigator and hands the pager's callbacks on to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the navigator in place of the one before. */
    public void setNavigator(IPagerNavigator navigator) {
        // This stub skips MagicIndicator's detach and attach calls to the old and new navigators,
        // and re-adds even the same navigator.
        this.navigator = navigator;
        removeAllViews();
        addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    /** The navigator here follows the scroll and the selection alone. */
    public void onPageScrollStateChanged(int state) {
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }
}
