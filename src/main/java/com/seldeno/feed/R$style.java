/*
 * Names five style resources as int constants that share the 0x7f11 prefix and sit in ascending
 * order.
 */
package com.seldeno.feed;

public final class R$style {
    public static final int BannerActivityTheme = 0x7f11000b;
    public static final int Dialog_Fullscreen = 0x7f110128;
    public static final int SearchNewsSource = 0x7f11016b;
    public static final int SearchNewsTitle = 0x7f11016c;
    public static final int ad_complince_txt = 0x7f110474;

    private R$style() {
    }
}
