/*
 * Holds the resource identifiers of the module's mipmap images.
 */
package com.seldeno.lib_base;

public final class R$mipmap {
  public static final int bg_btn_vip_open_press = 0x7f0d0002;

  public static final int bg_title_bar = 0x7f0d0004;

  public static final int cb_check1 = 0x7f0d000a;

  public static final int cb_uncheck1 = 0x7f0d000d;

  public static final int cb_uncheck2 = 0x7f0d000e;

  /**
   * ic_back is the only field set in the static block. The other mipmaps are constant
   * initializers.
   */
  public static final int ic_back;

  public static final int icon_back_black = 0x7f0d0046;

  public static final int icon_back_white = 0x7f0d0047;

  public static final int icon_call_message = 0x7f0d0048;

  public static final int icon_input_logo = 0x7f0d005f;

  public static final int icon_user_def_head_big_image = 0x7f0d0094;

  static {
    // The static assignment means callers read ic_back at run time rather than inlining it.
    ic_back = 0x7f0d0029;
  }

  private R$mipmap() {}
}
