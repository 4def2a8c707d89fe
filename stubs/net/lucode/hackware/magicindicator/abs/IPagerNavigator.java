// Stand-in for outside code no registry serves: MagicIndicator's navigator, which draws the tabs
// and follows the pager's callbacks that MagicIndicator hands on.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks MagicIndicator's scroll-state, attach and detach callbacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Builds the tabs again from the adapter, keeping the page that is selected. */
    void notifyDataSetChanged();
}
