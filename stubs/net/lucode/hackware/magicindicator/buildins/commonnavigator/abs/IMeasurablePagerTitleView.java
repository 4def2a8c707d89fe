// Stand-in for outside code no registry serves: a title of CommonNavigator that tells where its
// text lies (in its parent's coordinates), so an indicator can fit the text rather than the box.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
