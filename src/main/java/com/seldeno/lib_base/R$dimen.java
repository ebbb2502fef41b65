/*
 * Holds the resource identifier of the module's only dimension, toolbarHeight.
 */
package com.seldeno.lib_base;

public final class R$dimen {
  public static final int toolbarHeight = 0x7f0603d1;

  private R$dimen() {}
}
