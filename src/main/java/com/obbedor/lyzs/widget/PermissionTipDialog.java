/*
 * Shows a title and a message, both passed to the constructor, in a dialog placed at the top of
 * the window without dimming what lies behind it. initView copies the two strings into the bound
 * views.
 */
package com.obbedor.lyzs.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.seldeno.lib_base.base.BaseDialog;
import com.obbedor.lyzs.databinding.DialogPermissionTipBinding;

public final class PermissionTipDialog extends BaseDialog<DialogPermissionTipBinding> {
    public final String title;
    public final String message;

    public PermissionTipDialog(Context context, String title, String message) {
        super(context, 2131427424);

        this.title = title;
        this.message = message;
    }

    @Override
    public final int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public final float getDimAmount() {
        // A dim amount of 0 leaves the content behind the dialog fully visible.
        return 0f;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        getMBinding().titleText.setText(title);
        getMBinding().descriptionText.setText(message);
    }

}
