/*
 * Holds one mipmap resource id as a compile-time constant.
 */
package com.seldeno.lib_userdata;

public final class R$mipmap {
  public static final int icon_gay_close = 2131558487;

  private R$mipmap() {
  }
}
