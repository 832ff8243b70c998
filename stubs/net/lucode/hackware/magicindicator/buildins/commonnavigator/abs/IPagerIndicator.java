// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a
// tab strip whose navigator lays out title views in a row and draws a rounded pill indicator under
// the selected one, following the pager it is bound to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** Where each title sits, so the indicator can follow the selected one. */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
