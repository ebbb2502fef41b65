/*
 * Holds the resource identifiers of the module's colors. Most are constant initializers, but two
 * are set in a static block.
 */
package com.seldeno.lib_base;

public final class R$color {
  /**
   * The alpha_ colors are numbered consecutively from alpha_06_black to alpha_90_white, in the
   * order declared.
   */
  public static final int alpha_06_black = 0x7f05001b;

  public static final int alpha_08_black = 0x7f05001c;

  public static final int alpha_10_black = 0x7f05001d;

  public static final int alpha_10_white = 0x7f05001e;

  public static final int alpha_15_black = 0x7f05001f;

  public static final int alpha_15_white = 0x7f050020;

  public static final int alpha_16_white = 0x7f050021;

  public static final int alpha_20_white = 0x7f050022;

  public static final int alpha_24_white = 0x7f050023;

  public static final int alpha_25_white = 0x7f050024;

  public static final int alpha_30_black = 0x7f050025;

  public static final int alpha_30_white = 0x7f050026;

  public static final int alpha_35_white = 0x7f050027;

  public static final int alpha_40_black = 0x7f050028;

  public static final int alpha_40_white = 0x7f050029;

  public static final int alpha_44_black = 0x7f05002a;

  public static final int alpha_50_black = 0x7f05002b;

  public static final int alpha_50_white = 0x7f05002c;

  public static final int alpha_5_white = 0x7f05002d;

  public static final int alpha_70_black = 0x7f05002e;

  public static final int alpha_70_white = 0x7f05002f;

  public static final int alpha_75_black = 0x7f050030;

  public static final int alpha_90_white = 0x7f050031;

  public static final int but_line_text_color = 0x7f050041;

  public static final int color_333333 = 0x7f050049;

  public static final int color_999999 = 0x7f05004a;

  /**
   * common_black and common_white have no initializer. They get their values in the static block,
   * so they are not compile-time constants.
   */
  public static final int common_black;

  public static final int common_white;

  /**
   * main_color, tv_line and window_back are ordinary constants, inlined wherever they are used.
   */
  public static final int main_color = 0x7f050248;

  public static final int tv_line = 0x7f050349;

  public static final int window_back = 0x7f05034d;

  static {
    common_black = 0x7f05004b;
    common_white = 0x7f05004d;
  }

  private R$color() {}
}
