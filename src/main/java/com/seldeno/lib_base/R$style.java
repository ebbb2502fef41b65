/*
 * Holds the resource identifiers of the module's styles, all as constant initializers.
 */
package com.seldeno.lib_base;

public final class R$style {
  public static final int ButtonBack = 0x7f11011e;

  public static final int ButtonOk = 0x7f11011f;

  public static final int ClipChildrenView = 0x7f110123;

  public static final int Dialog_Fullscreen = 0x7f110128;

  public static final int NoFadingOverScroll = 0x7f110147;

  /**
   * The underscore joins two style names, matching the two separate styles declared just above.
   */
  public static final int NoFadingOverScroll_ClipChildrenView = 0x7f110148;

  public static final int SlideInRightAnimation = 0x7f1101a9;

  private R$style() {}
}
