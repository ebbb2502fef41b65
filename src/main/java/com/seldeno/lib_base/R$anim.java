/*
 * Holds integer resource identifiers for the module's animations, one constant per animation.
 */
package com.seldeno.lib_base;

public final class R$anim {
  public static final int animation_stay = 0x7f010014;

  public static final int heartbeat_animation;

  public static final int slide_anim_delay_180 = 0x7f010054;

  public static final int slide_in_from_right = 0x7f010055;

  public static final int slide_out_to_right = 0x7f010056;

  static {
    // This value is set in the static block, so the field is not a compile-time constant and is
    // read at run time rather than copied into callers.
    heartbeat_animation = 0x7f010044;
  }

  private R$anim() {}
}
