package com.seldeno.lib_userdata;

/**
 * Colour id. It has the same value as the com.seldeno.lib_splash colour with this name.
 */
public final class R$color {
  public static final int privacy_high_color = 2131034926;

  private R$color() {
  }
}
