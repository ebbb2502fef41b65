/*
 * Holds one colour resource id as a compile-time constant.
 */
package com.seldeno.lib_splash;

public final class R$color {
  public static final int privacy_high_color = 2131034926;

  private R$color() {
  }
}
