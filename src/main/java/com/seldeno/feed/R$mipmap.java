/*
 * Names the mipmap image resources as int constants, all sharing the 0x7f0d prefix and ascending
 * in name order. Several families of related images take consecutive values, which lets a caller
 * step between them by arithmetic on the ints as long as the values stay consecutive. The fields
 * are compile-time constants, so any such arithmetic on two of them is also folded into the
 * calling class when that class is compiled.
 */
package com.seldeno.feed;

public final class R$mipmap {
    public static final int ad_icon_download = 0x7f0d0000;
    public static final int baidu = 0x7f0d0001;
    public static final int channel_add_bg = 0x7f0d000f;
    public static final int clean_back_ad_close = 0x7f0d0010;
    public static final int clean_close_circle = 0x7f0d0011;
    public static final int clean_fix_net_icon = 0x7f0d0012;
    public static final int clean_fresh_net_icon = 0x7f0d0013;
    public static final int clean_icon_no_net = 0x7f0d0014;
    public static final int clean_loading_text_bg_main = 0x7f0d0015;
    /**
     * The eight clean_scan_pb constants are consecutive, so frame n is clean_scan_pb_01 plus n
     * minus 1; for frame 5 that gives 0x7f0d0016 + 4 = 0x7f0d001a, which equals clean_scan_pb_05.
     * Adding a frame between them would break that arithmetic for every later frame.
     */
    public static final int clean_scan_pb_01 = 0x7f0d0016;
    public static final int clean_scan_pb_02 = 0x7f0d0017;
    public static final int clean_scan_pb_03 = 0x7f0d0018;
    public static final int clean_scan_pb_04 = 0x7f0d0019;
    public static final int clean_scan_pb_05 = 0x7f0d001a;
    public static final int clean_scan_pb_06 = 0x7f0d001b;
    public static final int clean_scan_pb_07 = 0x7f0d001c;
    public static final int clean_scan_pb_08 = 0x7f0d001d;
    public static final int cleanapp_icon_back = 0x7f0d001e;
    /**
     * The selected and unselected collect_history_delete images are adjacent, 0x7f0d001f and
     * 0x7f0d0020, so a two-state toggle can choose between them with a plain conditional on these
     * two constants.
     */
    public static final int collect_history_delete_selected = 0x7f0d001f;
    public static final int collect_history_delete_unselected = 0x7f0d0020;
    public static final int d_shimmer = 0x7f0d0021;
    public static final int detail_more = 0x7f0d0022;
    public static final int feed_ad_close_img = 0x7f0d0023;
    public static final int food_ad_button_img = 0x7f0d0024;
    public static final int gdt = 0x7f0d0025;
    public static final int home_active_default_icon = 0x7f0d0026;
    public static final int home_floating_close = 0x7f0d0027;
    public static final int ic_add = 0x7f0d0028;
    public static final int ic_back_shadow = 0x7f0d002a;
    public static final int ic_close = 0x7f0d002b;
    public static final int ic_empty_picture = 0x7f0d002c;
    public static final int ic_image_loading = 0x7f0d002d;
    /**
     * ic_refresh and ic_refresh_press differ by one, as do ic_share and ic_share_press, so each
     * press image is its normal image plus one; for example 0x7f0d0033 + 1 = 0x7f0d0034.
     */
    public static final int ic_refresh = 0x7f0d0031;
    public static final int ic_refresh_press = 0x7f0d0032;
    public static final int ic_share = 0x7f0d0033;
    public static final int ic_share_press = 0x7f0d0034;
    public static final int ic_thumb_up_selected = 0x7f0d0035;
    public static final int ic_thumb_up_unselected = 0x7f0d0036;
    /**
     * The icon_ad constants form four pairs, bd, gdt, ks and tt, and in each pair the _black image
     * is the plain one plus one; for example icon_ad_ks 0x7f0d003c gives icon_ad_ks_black
     * 0x7f0d003d.
     */
    public static final int icon_ad_bd = 0x7f0d0038;
    public static final int icon_ad_bd_black = 0x7f0d0039;
    public static final int icon_ad_gdt = 0x7f0d003a;
    public static final int icon_ad_gdt_black = 0x7f0d003b;
    public static final int icon_ad_ks = 0x7f0d003c;
    public static final int icon_ad_ks_black = 0x7f0d003d;
    public static final int icon_ad_tt = 0x7f0d003e;
    public static final int icon_ad_tt_black = 0x7f0d003f;
    public static final int icon_circle_close = 0x7f0d0049;
    public static final int icon_compliance_star = 0x7f0d004b;
    public static final int icon_shimmer = 0x7f0d0085;
    public static final int item_click_next = 0x7f0d00ef;
    public static final int ks = 0x7f0d00f0;
    public static final int news_no_data = 0x7f0d00f3;
    public static final int news_refresh_icon = 0x7f0d00f4;
    public static final int news_video_icon = 0x7f0d00f5;
    public static final int no_collect = 0x7f0d00f6;
    public static final int no_data = 0x7f0d00f7;
    public static final int no_history = 0x7f0d00f8;
    /**
     * The two refresh_news_finish_tip_icon constants are adjacent, with the _error variant one
     * greater than the normal one.
     */
    public static final int refresh_news_finish_tip_icon = 0x7f0d0104;
    public static final int refresh_news_finish_tip_icon_error = 0x7f0d0105;
    public static final int search_using_glass = 0x7f0d0106;
    public static final int toutiao = 0x7f0d010b;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$mipmap() {
    }
}
