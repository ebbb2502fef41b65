/*
 * Holds the resource identifiers of the module's custom view attributes. R$styleable repeats some
 * of these values inside its attribute arrays, and views read attribute values at those array
 * positions.
 */
package com.seldeno.lib_base;

public final class R$attr {
  /**
   * This value is entry 0 of R$styleable.TitleLayout, so TitleLayout_backIconRes (0) reads this
   * attribute.
   */
  public static final int backIconRes = 0x7f030046;

  /**
   * This value is the only entry of each of the four GeneralRound arrays in R$styleable, read
   * there at index 0.
   */
  public static final int gr_corner_radius = 0x7f03022b;

  public static final int isShowBack = 0x7f030282;

  public static final int leftTitleText = 0x7f03037d;

  /**
   * The sp_ attributes take consecutive identifiers from sp_background_color to sp_type. None of
   * them appears in the arrays of R$styleable shown here.
   */
  public static final int sp_background_color = 0x7f0304fb;

  public static final int sp_gradient_angle = 0x7f0304fc;

  public static final int sp_gradient_center_Color = 0x7f0304fd;

  public static final int sp_gradient_center_x = 0x7f0304fe;

  public static final int sp_gradient_center_y = 0x7f0304ff;

  public static final int sp_gradient_end_Color = 0x7f030500;

  public static final int sp_gradient_gradient_radius = 0x7f030501;

  public static final int sp_gradient_start_color = 0x7f030502;

  public static final int sp_gradient_type = 0x7f030503;

  public static final int sp_gradient_use_level = 0x7f030504;

  public static final int sp_left_bottom_radius = 0x7f030505;

  public static final int sp_left_top_radius = 0x7f030506;

  public static final int sp_radius = 0x7f030507;

  public static final int sp_right_bottom_radius = 0x7f030508;

  public static final int sp_right_top_radius = 0x7f030509;

  public static final int sp_stroke_color = 0x7f03050a;

  public static final int sp_stroke_dash_gap = 0x7f03050b;

  public static final int sp_stroke_dash_width = 0x7f03050c;

  public static final int sp_stroke_width = 0x7f03050d;

  public static final int sp_type = 0x7f03050e;

  /**
   * This value sits at index 3 of R$styleable.TitleLayout, which matches
   * TitleLayout_statusBarColor = 3.
   */
  public static final int statusBarColor = 0x7f030565;

  public static final int titleBackgroundColor = 0x7f030603;

  public static final int titleText = 0x7f03060e;

  public static final int titleTextColor = 0x7f030610;

  /**
   * This value is the last entry, index 7, of R$styleable.TitleLayout.
   */
  public static final int titleTextSize = 0x7f030612;

  private R$attr() {}
}
