/*
 * Holds the resource identifiers of the module's strings. channel_id and network_error are set in
 * the static block.
 */
package com.seldeno.lib_base;

public final class R$string {
  public static final int channel_id;

  public static final int network_error;

  public static final int request_time_out = 0x7f10015d;

  public static final int response_error = 0x7f10015e;

  static {
    channel_id = 0x7f100047;
    network_error = 0x7f100129;
  }

  private R$string() {}
}
