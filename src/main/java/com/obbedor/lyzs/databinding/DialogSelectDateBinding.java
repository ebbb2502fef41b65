/*
 * Holds the date dialog's cancel and confirm TextViews and its year, month and day PickerViews as
 * final fields. Each is set once in the constructor, so callers can wire listeners and read picker
 * state through them.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSelectDateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final com.obbedor.lyzs.widget.picker.PickerView yearPicker;
    @NonNull
    public final com.obbedor.lyzs.widget.picker.PickerView monthPicker;
    @NonNull
    public final com.obbedor.lyzs.widget.picker.PickerView dayPicker;

    public DialogSelectDateBinding(Object _bindingComponent, View _root
        , android.widget.TextView cancel
        , android.widget.TextView confirm
        , com.obbedor.lyzs.widget.picker.PickerView yearPicker
        , com.obbedor.lyzs.widget.picker.PickerView monthPicker
        , com.obbedor.lyzs.widget.picker.PickerView dayPicker
        ) {
        // No observed fields are registered.
        super(_bindingComponent, _root, 0);
        this.cancel = cancel;
        this.confirm = confirm;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
    }

}
