/*
 * Static wrappers that set color-space fields on BitmapFactory.Options and ask AppWidgetManager to
 * pin a widget.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * 位图解码颜色空间设置与桌面小组件固定请求的辅助方法。
 */
public final class WidgetPinHelper {

    public static void resetColorSpace(BitmapFactory.Options opts) {
        // Clears a color space left by an earlier decode that used these options.
        opts.outColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }

    public static boolean requestPinWidget(AppWidgetManager manager,
            ComponentName provider, PendingIntent successCallback) {
        // Passes no extras bundle.
        return manager.requestPinAppWidget(provider, null, successCallback);
    }
}
