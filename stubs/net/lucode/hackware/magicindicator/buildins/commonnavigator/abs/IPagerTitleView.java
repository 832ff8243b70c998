// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a
// tab strip whose navigator lays out title views in a row and draws a rounded pill indicator under
// the selected one, following the pager it is bound to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
