package analytics;

import android.content.Context;

/** The analytics library's own preferences file, AGG_ANALYSIS_SP (read by ActiveService). */
public final class PreferenceHelper {
    public static final String SP_NAME = "AGG_ANALYSIS_SP";

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
