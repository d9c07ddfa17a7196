// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.FragmentContainerHelper (library not served).
package net.lucode.hackware.magicindicator;

/**
 * Marks a page as selected on its indicator, for pages switched without a ViewPager callback.
 */
public class FragmentContainerHelper {

    private final MagicIndicator indicator;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void handlePageSelected(int selectedIndex) {
        indicator.onPageSelected(selectedIndex);
    }
}
