/*
 * Holds view and value identifiers used by the module's layouts. Sixteen fields get their values
 * in the static block, and the rest are constant initializers.
 */
package com.seldeno.lib_base;

public final class R$id {
  /**
   * Fields declared without a value here, from cl_titleBar to view_red, are each assigned exactly
   * once in the static block. Because of that, none of them can serve as a compile-time constant,
   * for example as a switch case label.
   */
  public static final int cl_titleBar;

  public static final int fl_titleCustomViewContainer;

  public static final int indicator_container;

  public static final int iv_back;

  public static final int iv_btn_bg;

  public static final int iv_menu;

  /**
   * line, linear, oval, pb, radial, rectangle, ring, sweep and tv_empty are plain constants,
   * unlike the blank finals around them.
   */
  public static final int line = 0x7f08040d;

  public static final int linear = 0x7f080410;

  public static final int oval = 0x7f0804aa;

  public static final int pb = 0x7f0804ba;

  public static final int radial = 0x7f0804e4;

  public static final int rectangle = 0x7f0804e9;

  public static final int ring = 0x7f0804f3;

  public static final int scroll_view;

  public static final int sweep = 0x7f08058e;

  public static final int title_container;

  public static final int toast_text;

  public static final int tv_btn_txt;

  public static final int tv_empty = 0x7f080629;

  public static final int tv_leftTitleText;

  public static final int tv_loading;

  public static final int tv_menu;

  public static final int tv_titleText;

  public static final int v_statusbar;

  public static final int view_red;

  static {
    cl_titleBar = 0x7f0800ae;
    fl_titleCustomViewContainer = 0x7f080132;
    indicator_container = 0x7f080172;
    iv_back = 0x7f080187;
    iv_btn_bg = 0x7f080189;
    iv_menu = 0x7f0801a5;
    scroll_view = 0x7f08051e;
    title_container = 0x7f0805b9;
    toast_text = 0x7f0805bf;
    tv_btn_txt = 0x7f08060e;
    tv_leftTitleText = 0x7f080632;
    tv_loading = 0x7f080633;
    tv_menu = 0x7f080634;
    tv_titleText = 0x7f08065a;
    v_statusbar = 0x7f080687;
    view_red = 0x7f08068d;
  }

  private R$id() {}
}
