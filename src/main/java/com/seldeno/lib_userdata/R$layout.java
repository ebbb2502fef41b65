/*
 * Layout ids that DataBinderMapperImpl maps to local codes 1, 2 and 3.
 */
package com.seldeno.lib_userdata;

public final class R$layout {
  public static final int dialog_confirmation = 2131427418;

  public static final int dialog_login = 2131427421;

  public static final int dialog_login_agreement = 2131427422;

  private R$layout() {
  }
}
