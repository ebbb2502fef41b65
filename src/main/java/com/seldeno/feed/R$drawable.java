/*
 * Maps drawable names to integer identifiers held in static constants, with no logic. Each field
 * is a compile-time constant with a literal initializer, so Java copies its value into every class
 * that reads it, and a changed value only reaches those callers once they are recompiled.
 */
package com.seldeno.feed;

public final class R$drawable {
    /**
     * Values ascend in the same order as the names, from 0x7f07008d up to 0x7f07025a.
     */
    public static final int bg_compliance_view = 0x7f07008d;
    public static final int bg_round_white = 0x7f0700af;
    public static final int btn_faba38_ff6c2c = 0x7f0700e4;
    public static final int btn_item_news_download_btn = 0x7f0700e5;
    public static final int clean_ad_bg_eeeeee = 0x7f0700f7;
    public static final int clean_bg_round_border_32bd7b = 0x7f0700f8;
    public static final int clean_notify_btn_ff9900 = 0x7f0700fd;
    public static final int clean_scan_progressbar_rotate = 0x7f0700fe;
    public static final int horizontal_video_play_top_bg = 0x7f070121;
    public static final int item_news_ad_bg = 0x7f070136;
    public static final int normalbtn_bg_white_green = 0x7f070242;
    public static final int shape_corners4_ebffffff = 0x7f070257;
    public static final int shape_rectangle_corners_2_5dp_stroke_1px_color_888888 = 0x7f070258;
    public static final int shape_rectangle_corners_3_49dp_solid_alpha_50_black_storke_1px_white = 0x7f070259;
    public static final int shape_rectangle_corners_8dp_white = 0x7f07025a;

    /**
     * The private constructor keeps the class from being instantiated; only the constants are
     * used.
     */
    private R$drawable() {
    }
}
