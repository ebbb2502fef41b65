// Stand-in for the app's native Love library (libLove.so can't be had): loadSo loads nothing and g
// returns "", which AppInitializer already handles (the id stays empty and is asked for again).
package com.seldeno.common.love;

import android.content.Context;

public final class Love {
    public static void loadSo() {
    }

    public static String g(Context context, String key) {
        return "";
    }
}
