/*
 * Gives each view identifier name an int constant and does nothing else. Every value shares the
 * 0x7f08 prefix, and the values rise in the same order as the names when the names are compared
 * without regard to case. Because the fields are compile-time constants, callers can use them
 * directly as case labels in a switch, and their values are copied into callers when those are
 * compiled.
 */
package com.seldeno.feed;

public final class R$id {
    /**
     * ac_back and ac_tv_title are adjacent values, 0x7f080017 and 0x7f080018, which matches their
     * adjacent names.
     */
    public static final int ac_back = 0x7f080017;
    public static final int ac_tv_title = 0x7f080018;
    public static final int ad_container = 0x7f080051;
    public static final int ad_content = 0x7f080052;
    /**
     * appInfoView has a capital letter yet still sorts between ad_content and back, which shows
     * the ordering ignores case.
     */
    public static final int appInfoView = 0x7f08005f;
    public static final int back = 0x7f080068;
    public static final int bottom_line_view = 0x7f080074;
    /**
     * The two bt_connect_error constants differ by exactly one, 0x7f08007a and 0x7f08007b, so two
     * switch cases on them can never collide.
     */
    public static final int bt_connect_error_refresh = 0x7f08007a;
    public static final int bt_connect_error_setting = 0x7f08007b;
    public static final int cc_loadingview = 0x7f08008b;
    public static final int clean_fragment_content_frame = 0x7f0800bb;
    public static final int clean_include_topbarview = 0x7f0800bc;
    public static final int clean_loading_view = 0x7f0800bd;
    public static final int clean_recommend_tt_video_frly = 0x7f0800be;
    public static final int clean_small_loading_img = 0x7f0800bf;
    public static final int connect_error_icon = 0x7f0800d0;
    public static final int connect_error_txt = 0x7f0800d1;
    public static final int fl_ad_close = 0x7f080129;
    public static final int fl_compliance_root = 0x7f08012d;
    public static final int fl_history = 0x7f08012f;
    public static final int gdt_media_playicon_iv = 0x7f08013e;
    public static final int gdt_media_view = 0x7f08013f;
    /**
     * The iv_ad constants run 0x7f08017f to 0x7f080182 with no value between them, in the order
     * close, icon, logo, pic.
     */
    public static final int iv_ad_close = 0x7f08017f;
    public static final int iv_ad_icon = 0x7f080180;
    public static final int iv_ad_logo = 0x7f080181;
    public static final int iv_ad_pic = 0x7f080182;
    public static final int iv_appinfo_manu = 0x7f080185;
    public static final int iv_download_icon = 0x7f08018e;
    public static final int iv_image = 0x7f080195;
    public static final int iv_main_business = 0x7f0801a2;
    public static final int iv_privacy = 0x7f0801ab;
    public static final int iv_star = 0x7f0801b0;
    /**
     * From layout_ad_root on, values move from the 0x7f0801xx range into the 0x7f0804xx range
     * while the ordering by name still holds.
     */
    public static final int layout_ad_root = 0x7f080401;
    public static final int list_view = 0x7f080413;
    public static final int ll_ad_content = 0x7f080415;
    public static final int ll_clean_title = 0x7f080417;
    public static final int ll_connect_error = 0x7f080418;
    public static final int ll_horizontal_front_patch_ad_bottom_container = 0x7f08041f;
    public static final int ll_horizontal_front_patch_ad_title_container = 0x7f080420;
    public static final int ll_txt_container = 0x7f08042c;
    /**
     * Among the ad container ids here, native_ad_container has the value 0x7f08047d, distinct from
     * ad_container at 0x7f080051, so the two are not interchangeable in lookups.
     */
    public static final int native_ad_container = 0x7f08047d;
    public static final int new_photo_video_iv = 0x7f08048c;
    public static final int news_ad_digest_tv = 0x7f08048d;
    public static final int news_ad_photo_iv = 0x7f08048e;
    public static final int news_ad_title_tv = 0x7f08048f;
    public static final int news_summary_ad = 0x7f080490;
    public static final int news_summary_photo_iv_small_icon = 0x7f080491;
    /**
     * The rl_ad constants take three consecutive values, 0x7f0804f7 to 0x7f0804f9, with rl_bottom
     * following at 0x7f0804fa.
     */
    public static final int rl_ad = 0x7f0804f7;
    public static final int rl_ad_all = 0x7f0804f8;
    public static final int rl_adview_all_page = 0x7f0804f9;
    public static final int rl_bottom = 0x7f0804fa;
    public static final int rl_top = 0x7f0804fd;
    public static final int rlt_loading = 0x7f0804ff;
    public static final int sl_anim = 0x7f080553;
    public static final int stu_emptyview = 0x7f080580;
    public static final int tv_ad_btn = 0x7f0805f7;
    public static final int tv_ad_count_down = 0x7f0805f8;
    public static final int tv_ad_desc = 0x7f0805f9;
    public static final int tv_ad_title = 0x7f0805fa;
    /**
     * The four tv_appinfo_txt constants are consecutive, 0x7f080608 to 0x7f08060b, matching the
     * order center, left, left vertical bar, right.
     */
    public static final int tv_appinfo_txt_center = 0x7f080608;
    public static final int tv_appinfo_txt_left = 0x7f080609;
    public static final int tv_appinfo_txt_left_vertical_bar = 0x7f08060a;
    public static final int tv_appinfo_txt_right = 0x7f08060b;
    public static final int tv_business_ap_content = 0x7f08060f;
    public static final int tv_count_message = 0x7f08061c;
    public static final int tv_desc_btn_down = 0x7f080626;
    public static final int tv_horizontal_front_patch_ad = 0x7f080631;
    public static final int tv_name = 0x7f080637;
    public static final int tv_target = 0x7f080653;
    public static final int tv_title = 0x7f080658;
    /**
     * The four v_ constants, 0x7f080681 to 0x7f080684, sit directly before webView, the largest
     * value in the class.
     */
    public static final int v_head_item = 0x7f080681;
    public static final int v_line = 0x7f080682;
    public static final int v_line_big = 0x7f080683;
    public static final int v_out_click = 0x7f080684;
    public static final int webView = 0x7f0806a5;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of static ids.
     */
    private R$id() {
    }
}
