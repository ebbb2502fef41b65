/*
 * Touch listener that never consumes an event: returning false lets the view's own touch handling
 * proceed.
 */
package com.seldeno.lib_userdata.login;

import android.view.MotionEvent;
import android.view.View;

public final class LoginTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
