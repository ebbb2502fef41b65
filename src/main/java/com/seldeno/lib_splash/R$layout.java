/*
 * Layout ids that DataBinderMapperImpl maps to local codes 1 and 2.
 */
package com.seldeno.lib_splash;

public final class R$layout {
  public static final int activity_splash = 2131427383;

  public static final int dialog_privacy = 2131427425;

  private R$layout() {
  }
}
