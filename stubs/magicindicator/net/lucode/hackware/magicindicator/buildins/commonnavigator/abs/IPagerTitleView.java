// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerTitleView (library not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the strip; the navigator adds it as a View and tells it when it is selected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
