/*
 * Holds the save-success dialog's single ImageView as a final field set at construction, with no
 * observed fields.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSaveSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView successImage;

    public DialogSaveSuccessBinding(Object _bindingComponent, View _root
        , android.widget.ImageView successImage
        ) {
        super(_bindingComponent, _root, 0);
        this.successImage = successImage;
    }

}
