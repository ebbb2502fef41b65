/*
 * Pairs each styleable view with an array of attribute identifiers and with index constants into
 * that array. A view reads its attributes through the array, then looks up each value at the
 * matching index. For example, TitleLayout_titleText is 5, and TitleLayout[5] equals
 * R$attr.titleText.
 */
package com.seldeno.lib_base;

public final class R$styleable {
  public static final int[] GeneralRoundConstraintLayout;

  /**
   * This index is 0 because the single gr_corner_radius entry is the only element of its array.
   * The three other GeneralRound index fields hold the same 0.
   */
  public static final int GeneralRoundConstraintLayout_gr_corner_radius = 0;

  public static final int[] GeneralRoundFrameLayout;

  public static final int GeneralRoundFrameLayout_gr_corner_radius;

  public static final int[] GeneralRoundLinearLayout;

  public static final int GeneralRoundLinearLayout_gr_corner_radius;

  public static final int[] GeneralRoundRelativeLayout;

  public static final int GeneralRoundRelativeLayout_gr_corner_radius;

  public static final int[] TitleLayout;

  /**
   * The TitleLayout indices 0 to 7 follow the order of the TitleLayout array exactly. Reordering
   * either one without the other would read the wrong attribute.
   */
  public static final int TitleLayout_backIconRes;

  public static final int TitleLayout_isShowBack;

  public static final int TitleLayout_leftTitleText;

  public static final int TitleLayout_statusBarColor;

  public static final int TitleLayout_titleBackgroundColor;

  public static final int TitleLayout_titleText;

  public static final int TitleLayout_titleTextColor;

  public static final int TitleLayout_titleTextSize;

  static {
    GeneralRoundFrameLayout_gr_corner_radius = 0;
    GeneralRoundLinearLayout_gr_corner_radius = 0;
    GeneralRoundRelativeLayout_gr_corner_radius = 0;
    TitleLayout_backIconRes = 0;
    TitleLayout_isShowBack = 1;
    TitleLayout_leftTitleText = 2;
    TitleLayout_statusBarColor = 3;
    TitleLayout_titleBackgroundColor = 4;
    TitleLayout_titleText = 5;
    TitleLayout_titleTextColor = 6;
    TitleLayout_titleTextSize = 7;
    // Each of the four GeneralRound arrays holds the single value of R$attr.gr_corner_radius.
    GeneralRoundConstraintLayout = new int[] {
      0x7f03022b
    };
    GeneralRoundFrameLayout = new int[] {
      0x7f03022b
    };
    GeneralRoundLinearLayout = new int[] {
      0x7f03022b
    };
    GeneralRoundRelativeLayout = new int[] {
      0x7f03022b
    };
    // The entries rise in value and equal, in order, backIconRes, isShowBack, leftTitleText,
    // statusBarColor, titleBackgroundColor, titleText, titleTextColor and titleTextSize from
    // R$attr.
    TitleLayout = new int[] {
      0x7f030046, 0x7f030282, 0x7f03037d, 0x7f030565, 0x7f030603, 0x7f03060e, 0x7f030610,
      0x7f030612
    };
  }

  private R$styleable() {}
}
