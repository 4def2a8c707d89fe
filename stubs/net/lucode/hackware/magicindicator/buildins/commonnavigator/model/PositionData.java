// Stand-in for outside code no registry serves: where one title of CommonNavigator lies, in the
// coordinates of the strip that holds the titles and the indicator: the left and right of its
// box, and the box of its text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int horizontalCenter() {
        return (mLeft + mRight) / 2;
    }
}
