package com.seldeno.lib_userdata;

/**
 * View ids for this module's layouts. cl_root and privacy_content have the same values as the
 * com.seldeno.lib_splash ids with those names.
 */
public final class R$id {
  public static final int cancel_but = 2131230852;

  public static final int check_box = 2131230869;

  public static final int check_box_lay = 2131230870;

  public static final int check_box_par_lay = 2131230871;

  public static final int cl_root = 2131230891;

  public static final int close_but = 2131230918;

  public static final int confirmation_but = 2131230927;

  public static final int login_content = 2131231799;

  public static final int login_title = 2131231800;

  public static final int privacy_content = 2131231959;

  public static final int title_text = 2131232188;

  public static final int tv_agreement_content = 2131232255;

  public static final int tv_disagree = 2131232296;

  public static final int tv_wechat_login = 2131232355;

  public static final int wechat_login = 2131232423;

  private R$id() {
  }
}
