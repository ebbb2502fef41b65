/*
 * Holds integer view ids. Eight of them are keys in DialogPrivacyBindingImpl.viewIdMap, which
 * turns each one into a binding slot, but cl_root is not in that map.
 */
package com.seldeno.lib_splash;

public final class R$id {
  public static final int but_layout1 = 2131230846;

  public static final int but_layout2 = 2131230847;

  public static final int cl_root = 2131230891;

  public static final int privacy_content = 2131231959;

  public static final int privacy_title = 2131231960;

  public static final int tv_agree1 = 2131232253;

  public static final int tv_agree2 = 2131232254;

  public static final int tv_reject1 = 2131232329;

  public static final int tv_reject2 = 2131232330;

  private R$id() {
  }
}
