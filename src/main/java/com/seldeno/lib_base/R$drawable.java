/*
 * Holds the resource identifiers of the module's drawables.
 */
package com.seldeno.lib_base;

public final class R$drawable {
  public static final int bg_circle_red = 0x7f070085;

  public static final int bg_dialog = 0x7f070090;

  /**
   * bg_toast_black and ic_default_img are set in the static block, so their values are read at run
   * time instead of being inlined.
   */
  public static final int bg_toast_black;

  public static final int btn_blue = 0x7f0700dc;

  public static final int btn_check1 = 0x7f0700dd;

  public static final int btn_check2 = 0x7f0700de;

  public static final int btn_negative = 0x7f0700e6;

  public static final int btn_ok = 0x7f0700e7;

  public static final int btn_title = 0x7f0700ed;

  public static final int btn_title_negative = 0x7f0700ee;

  public static final int btn_title_ok = 0x7f0700ef;

  public static final int btn_title_ok2 = 0x7f0700f0;

  public static final int btn_title_ok_disable = 0x7f0700f1;

  public static final int ic_default_img;

  static {
    bg_toast_black = 0x7f0700c4;
    ic_default_img = 0x7f070125;
  }

  private R$drawable() {}
}
