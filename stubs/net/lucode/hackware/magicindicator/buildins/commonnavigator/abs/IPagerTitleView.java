// Stand-in for outside code no registry serves: one title of CommonNavigator. Selection comes as
// onSelected/onDeselected; while the pager scrolls, the title being left and the one being
// entered hear how far the move has gone (0 to 1).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
