// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerIndicator (library not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * A mark under the titles; the navigator lays it over them and hands it the selected title.
 */
public interface IPagerIndicator {

    void onPageSelected(int index, View titleView);
}
