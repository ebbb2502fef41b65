/*
 * Click handler that TextBannerView attaches to its flipper; on a tap it reads the index of the
 * child currently shown.
 */
package com.obbedor.lyzs.widget;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final TextBannerView banner;

    public BannerClickListener(TextBannerView view) {
        banner = view;
    }

    @Override
    public final void onClick(View v) {
        TextBannerView view = banner;
        int childId = view.flipper.getDisplayedChild();
        view.getClass();
    }
}
