// Stand-in for com.to.aboomy.pager2banner.Indicator (pager2banner, not served): what Banner needs
// from an indicator, as in the library.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {
    void initIndicatorCount(int pagerCount);

    View getView();

    RelativeLayout.LayoutParams getParams();

    void onPageSelected(int position);
}
