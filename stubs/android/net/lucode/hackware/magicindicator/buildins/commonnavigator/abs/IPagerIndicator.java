// Stand-in for MagicIndicator's IPagerIndicator (library not served): only the members this app calls.
// The stand-in hands the indicator the title views themselves instead of the library's PositionData.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<View> titleViews);
}
