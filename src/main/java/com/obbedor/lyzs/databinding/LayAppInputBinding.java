/*
 * Holds the keyboard panel's ten views as final fields, assigned once in the constructor for
 * callers to read; the base class tracks no observable fields.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The keyboard panel's views, in the order LayAppInputBindingImpl passes them: the loading overlay
 * (fl_load), the logo, the scene list (rv), the five keys, the pasted-text view and the loading
 * spinner (tv_copy_load).
 */
public abstract class LayAppInputBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RecyclerView rvScene;

    @NonNull
    public final TextView stvClean;

    @NonNull
    public final TextView stvDelete;

    @NonNull
    public final TextView stvPaste;

    /**
     * In argument order the pasted-text view falls between stvPaste and stvSend, inside the run of
     * keys.
     */
    @NonNull
    public final TextView stvPasteText;

    @NonNull
    public final TextView stvSend;

    @NonNull
    public final TextView stvSwitchInput;

    @NonNull
    public final ImageView viewLoading;

    /**
     * Six TextViews run in a row, from stvClean to stvSwitchInput. Binding is by position, so
     * swapping any two compiles yet attaches keys to the wrong views.
     */
    public LayAppInputBinding(Object _bindingComponent, View _root, FrameLayout flLoading,
            ImageView ivLogo, RecyclerView rvScene, TextView stvClean, TextView stvDelete,
            TextView stvPaste, TextView stvPasteText, TextView stvSend, TextView stvSwitchInput,
            ImageView viewLoading) {
        // 0 observable fields for ViewDataBinding to track.
        super(_bindingComponent, _root, 0);
        this.flLoading = flLoading;
        this.ivLogo = ivLogo;
        this.rvScene = rvScene;
        this.stvClean = stvClean;
        this.stvDelete = stvDelete;
        this.stvPaste = stvPaste;
        this.stvPasteText = stvPasteText;
        this.stvSend = stvSend;
        this.stvSwitchInput = stvSwitchInput;
        this.viewLoading = viewLoading;
    }
}
