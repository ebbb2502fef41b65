/*
 * A relative layout that, when it handles a click from its bt_connect_error_setting button, opens
 * the device settings screen in a new task. Its show-state, refresh-listener and reload members
 * keep no state and either return fixed values or do nothing.
 */
package com.seldeno.feed.widget.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeno.feed.R;

public class AdFeedCommenLoadingView extends RelativeLayout implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.bt_connect_error_setting) {
            Intent intent;
            // Build.VERSION.SDK holds the API level as a string. Above level 10 the generic
            // settings action is used; otherwise the settings activity is named by package and
            // class.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() > 10) {
                // NEW_TASK is set because the view's context need not be an Activity.
                intent = new Intent("android.settings.SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
                intent.setAction("android.intent.action.VIEW");
            }
            getContext().startActivity(intent);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ToutiaoLoadingView toutiaoLoadingView = (ToutiaoLoadingView) findViewById(R.id.rlt_loading);
    }

    /**
     * Always 0; no field backs this value.
     */
    public int getShowState() {
        return 0;
    }

    public RefreshListener getRefreshListener() {
        return null;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
    }

    public interface RefreshListener {
    }

    public AdFeedCommenLoadingView(Context context) {
        this(context, null);
    }

    public AdFeedCommenLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void reloading(View.OnClickListener onClickListener) {
    }
}
