/*
 * Names the string resources as int constants with the 0x7f10 prefix, ascending in name order. The
 * class holds no text itself; each value only identifies a string, and because the fields are
 * compile-time constants they are copied into callers when those are compiled.
 */
package com.seldeno.feed;

public final class R$string {
    public static final int ad = 0x7f10001d;
    /**
     * The ad_btn strings run consecutively from 0x7f10001e to 0x7f100020, with ad_feed_description
     * and ad_feed_title right after.
     */
    public static final int ad_btn_click_to_detail = 0x7f10001e;
    public static final int ad_btn_click_to_download = 0x7f10001f;
    public static final int ad_btn_click_to_open1 = 0x7f100020;
    public static final int ad_feed_description = 0x7f100021;
    public static final int ad_feed_title = 0x7f100022;
    public static final int ad_privacy_policy = 0x7f100023;
    /**
     * The four advertiser constants are consecutive, 0x7f100025 to 0x7f100028, in the order bd,
     * gdt, ks, tt, which is the same order as the icon_ad pairs in R$mipmap.
     */
    public static final int advertiser_bd = 0x7f100025;
    public static final int advertiser_gdt = 0x7f100026;
    public static final int advertiser_ks = 0x7f100027;
    public static final int advertiser_tt = 0x7f100028;
    public static final int app_psermissions = 0x7f100033;
    public static final int check_now = 0x7f10004b;
    public static final int clean_ad_appinfo_ad_permission_tips = 0x7f10004d;
    public static final int clean_ad_appinfo_ad_source_tips = 0x7f10004e;
    public static final int clean_fix_net = 0x7f10004f;
    public static final int clean_gresh_net = 0x7f100050;
    public static final int clean_message_history = 0x7f100051;
    public static final int clean_no_datas = 0x7f100052;
    public static final int clean_no_datas_xima = 0x7f100053;
    /**
     * clean_no_net and clean_no_net1 are separate identifiers, 0x7f100054 and 0x7f100055, so they
     * can hold different text.
     */
    public static final int clean_no_net = 0x7f100054;
    public static final int clean_no_net1 = 0x7f100055;
    public static final int close_ad = 0x7f100058;
    public static final int download_task_downloading = 0x7f10006a;
    public static final int fresh_no_net = 0x7f10007b;
    public static final int net_error_waiting = 0x7f100128;
    public static final int news_ad = 0x7f10012a;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$string() {
    }
}
