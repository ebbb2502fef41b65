/*
 * Abstract binding for the login agreement dialog that holds three TextViews, tvAgreementContent,
 * tvDisagree and tvWechatLogin, supplied by DialogLoginAgreementBindingImpl. The 0 given to
 * ViewDataBinding means it observes no local fields.
 */
package com.seldeno.lib_userdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoginAgreementBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAgreementContent;

    @NonNull
    public final TextView tvDisagree;

    @NonNull
    public final TextView tvWechatLogin;

    public DialogLoginAgreementBinding(Object bindingComponent, View root, TextView tvAgreementContent, TextView tvDisagree, TextView tvWechatLogin) {
        super(bindingComponent, root, 0);
        this.tvAgreementContent = tvAgreementContent;
        this.tvDisagree = tvDisagree;
        this.tvWechatLogin = tvWechatLogin;
    }

}
