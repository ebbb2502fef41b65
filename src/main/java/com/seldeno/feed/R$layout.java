/*
 * Names the layout resources as int constants, ascending from 0x7f0b001f to 0x7f0b0181 in the same
 * order as the names. Like the other holder classes, it has only compile-time constants, so
 * callers receive copies of these values when they are compiled.
 */
package com.seldeno.feed;

public final class R$layout {
    public static final int activity_ad_permissionlist = 0x7f0b001f;
    public static final int ad_food_video_native = 0x7f0b003f;
    public static final int ad_land_view = 0x7f0b0040;
    public static final int ad_native_style_one = 0x7f0b0041;
    public static final int ad_video_native_long = 0x7f0b0042;
    public static final int dialog_browser = 0x7f0b0059;
    public static final int dialog_permission = 0x7f0b005f;
    public static final int empty_data = 0x7f0b0068;
    /**
     * item_ad_exit_normal and item_ad_permission are adjacent values, 0x7f0b006e and 0x7f0b006f.
     */
    public static final int item_ad_exit_normal = 0x7f0b006e;
    public static final int item_ad_permission = 0x7f0b006f;
    public static final int layout_include_commen_loading = 0x7f0b012a;
    public static final int layout_include_title_back = 0x7f0b012b;
    public static final int view_ad_horizontal_front_patch = 0x7f0b017d;
    public static final int view_ad_horizontal_video_pause = 0x7f0b017e;
    public static final int view_app_compliance_info = 0x7f0b0180;
    public static final int view_marquee_horiz = 0x7f0b0181;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$layout() {
    }
}
