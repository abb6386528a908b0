// Stand-in for MagicIndicator 1.x (not served by any registry here): a title that knows where its
// content (the text) sits, in the coordinates of the view that holds the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
