/*
 * Abstract binding for the login dialog that holds the consent check box and its parent layout,
 * the close image, the privacy text and the login text, plus the root layout. Passing 0 local
 * fields to ViewDataBinding means the binding observes nothing and only holds view references.
 */
package com.seldeno.lib_userdata.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The binding exposes six views of the login dialog. clRoot is the layout root itself, not a
 * child of it.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout checkBoxParLay;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView closeBut;

    @NonNull
    public final TextView privacyContent;

    @NonNull
    public final TextView wechatLogin;

    /**
     * Views are stored in the order given, and DialogLoginBindingImpl supplies them from its
     * mapBindings slots.
     */
    public DialogLoginBinding(Object bindingComponent, View root, AppCompatCheckBox checkBox, LinearLayout checkBoxParLay, ConstraintLayout clRoot, ImageView closeBut, TextView privacyContent, TextView wechatLogin) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.checkBoxParLay = checkBoxParLay;
        this.clRoot = clRoot;
        this.closeBut = closeBut;
        this.privacyContent = privacyContent;
        this.wechatLogin = wechatLogin;
    }

}
