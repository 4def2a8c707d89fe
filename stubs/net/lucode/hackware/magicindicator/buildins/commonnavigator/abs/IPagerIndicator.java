// Stand-in for outside code no registry serves: the mark CommonNavigator draws under (or around)
// the selected title. It is told where the titles lie and follows the pager's scroll; the
// navigator here moves it by onPageScrolled alone.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
