/*
 * Holds one drawable resource id as a compile-time constant.
 */
package com.seldeno.lib_userdata;

public final class R$drawable {
  public static final int btn_title_ok = 2131165423;

  private R$drawable() {
  }
}
