/*
 * Abstract binding for the confirmation dialog that holds three TextViews, titleText, cancelBut
 * and confirmationBut, supplied by DialogConfirmationBindingImpl. The 0 passed to ViewDataBinding
 * means it observes no local fields.
 */
package com.seldeno.lib_userdata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelBut;

    @NonNull
    public final TextView confirmationBut;

    @NonNull
    public final TextView titleText;

    public DialogConfirmationBinding(Object bindingComponent, View root, TextView cancelBut, TextView confirmationBut, TextView titleText) {
        super(bindingComponent, root, 0);
        this.cancelBut = cancelBut;
        this.confirmationBut = confirmationBut;
        this.titleText = titleText;
    }

}
