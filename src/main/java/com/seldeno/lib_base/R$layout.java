/*
 * Holds the resource identifiers of the module's layouts.
 */
package com.seldeno.lib_base;

public final class R$layout {
  public static final int dialog_loading;

  public static final int layout_empty = 0x7f0b0129;

  /**
   * layout_title and test_layout have the same names as the two layouts that DataBinderMapperImpl
   * links to binding classes.
   */
  public static final int layout_title;

  public static final int pager_navigator_layout;

  public static final int pager_navigator_layout_no_scroll;

  public static final int snacbar_black_layout;

  public static final int snacbar_layout;

  public static final int test_layout;

  public static final int view_anim_button;

  static {
    // Every field except layout_empty is set here, so those values are read at run time.
    dialog_loading = 0x7f0b005c;
    layout_title = 0x7f0b012c;
    pager_navigator_layout = 0x7f0b0168;
    pager_navigator_layout_no_scroll = 0x7f0b0169;
    snacbar_black_layout = 0x7f0b0171;
    snacbar_layout = 0x7f0b0172;
    test_layout = 0x7f0b0176;
    view_anim_button = 0x7f0b017f;
  }

  private R$layout() {}
}
