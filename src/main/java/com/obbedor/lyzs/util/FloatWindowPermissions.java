/*
 * Reads the app's floating-window permission mode from device-maker content providers, trying a
 * security provider first and a permission-manager provider second. If the first query throws
 * IllegalArgumentException, the method asks AppOpsManager through reflection instead and returns
 * that result, or 1 if reflection fails. A null cursor or a missing row at the first provider
 * moves on to the second provider, which returns 1 when it has no row either.
 */
package com.obbedor.lyzs.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;

public final class FloatWindowPermissions {
    public static int queryFloatWindowMode(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String[] selectionArgs = new String[]{packageName};
        Cursor query;
        try {
            query = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        } catch (IllegalArgumentException e) {
            // Fall back to AppOpsManager.checkOp for OP_SYSTEM_ALERT_WINDOW (24)
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = 1;
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                Class<AppOpsManager> cls = AppOpsManager.class;
                // checkOp(int, int, String) is a hidden method, so it is looked up by reflection
                // and called with the app's uid and package name; the boxed Integer result is
                // returned as the mode.
                return (Integer) cls.getDeclaredMethod("checkOp", int.class, int.class, String.class).invoke(appOpsManager, 24, applicationInfo.uid, applicationInfo.packageName);
            } catch (Exception ignored) {
                // Any failure in the package lookup or the reflective call returns 1.
                return mode;
            }
        }
        // A null cursor skips straight to the second provider.
        if (query != null) {
            query.getColumnNames();
            if (query.moveToFirst()) {
                int mode = query.getInt(query.getColumnIndex("currentlmode"));
                // The cursor is closed on both branches before the method returns or falls
                // through.
                query.close();
                return mode;
            } else {
                query.close();
            }
        }
        return queryVivoFloatWindowMode(context);
    }

    public static int queryVivoFloatWindowMode(Context context) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String[] selectionArgs = new String[]{packageName};
        // This query is not wrapped in a try, so an exception from the resolver reaches the
        // caller.
        Cursor query = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        if (query != null) {
            if (query.moveToFirst()) {
                int mode = query.getInt(query.getColumnIndex("currentmode"));
                query.close();
                return mode;
            } else {
                query.close();
                // An empty result returns 1, the same value as a null cursor.
                return 1;
            }
        } else {
            return 1;
        }
    }
}
