/*
 * Holds string resource ids as compile-time int constants. Java copies these into every class that
 * reads them, so a changed value reaches those classes only when they are recompiled.
 */
package com.seldeno.lib_splash;

/**
 * String ids for this module. app_name, privacy_policy, user_agreement and zh_separator have the
 * same values as in com.seldeno.lib_userdata.R$string.
 */
public final class R$string {
  public static final int agree = 2131755049;

  public static final int agree_continue = 2131755050;

  public static final int app_name = 2131755058;

  public static final int privacy_dia_content1 = 2131755341;

  public static final int privacy_dia_content2 = 2131755342;

  public static final int privacy_dia_content3 = 2131755343;

  public static final int privacy_dia_title1 = 2131755344;

  public static final int privacy_dia_title2 = 2131755345;

  public static final int privacy_policy = 2131755346;

  public static final int reject = 2131755354;

  public static final int reject_basic_function = 2131755355;

  public static final int sdk_information_disc = 2131755365;

  public static final int temporarily_disagree = 2131755408;

  public static final int user_agreement = 2131755478;

  public static final int zh_separator = 2131755507;

  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private R$string() {
  }
}
