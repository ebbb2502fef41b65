package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The confirm dialog's views, in the order DialogPermissionBindingImpl passes them: the agree and
 * cancel buttons, the title (text_holder) and the content (text_permission).
 */
public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmationBut;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView cancelBut;

    @NonNull
    public final TextView tvTitle;

    public DialogPermissionBinding(Object _bindingComponent, View _root, TextView confirmationBut,
            TextView tvContent, TextView cancelBut, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.confirmationBut = confirmationBut;
        this.tvContent = tvContent;
        this.cancelBut = cancelBut;
        this.tvTitle = tvTitle;
    }
}
