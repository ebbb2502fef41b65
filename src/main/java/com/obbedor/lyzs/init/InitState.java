/*
 * Holds one static flag shared across the process; it starts false.
 */
package com.obbedor.lyzs.init;

public final class InitState {
    public static boolean sInitialized;
}
