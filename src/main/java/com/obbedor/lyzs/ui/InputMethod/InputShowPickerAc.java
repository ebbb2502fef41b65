/*
 * A transparent screen that, 600 ms after setup, asks the system to show the input method picker
 * and sets hasFocusedOnce. A WindowFocusListener built with this activity watches window focus.
 */
package com.obbedor.lyzs.ui.InputMethod;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.seldeno.lib_base.base.BaseBindingActivity;
import com.obbedor.lyzs.R;
import com.obbedor.lyzs.databinding.ActivityTransparentBinding;

/**
 * 透明的 Activity，用于弹出输入法选择器。
 */
public final class InputShowPickerAc extends BaseBindingActivity<ActivityTransparentBinding> {
    /**
     * Stays false until the delayed task has shown the picker; nothing in this class resets it.
     */
    public boolean hasFocusedOnce;

    public InputShowPickerAc() {
        super(R.layout.activity_transparent);
    }

    @Override
    public final void initView(Bundle bundle) {
        // 延迟 600ms 后弹出输入法选择器
        getMBinding().getRoot().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the service is unavailable, no picker is shown and the flag stays false.
            if (imm != null) {
                imm.showInputMethodPicker();
                // The picker takes the focus; the next focus gain means it has gone.
                hasFocusedOnce = true;
            }
        }, 600);

        // 监听窗口焦点变化
        getMBinding().getRoot().getViewTreeObserver().addOnWindowFocusChangeListener(
                new WindowFocusListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
