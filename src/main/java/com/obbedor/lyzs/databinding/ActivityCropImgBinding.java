package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.widget.ClipImageView;

public abstract class ActivityCropImgBinding extends ViewDataBinding {

    @NonNull
    public final ClipImageView clipImage;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView save;

    public ActivityCropImgBinding(Object _bindingComponent, View _root, ClipImageView clipImage, ImageView close, ImageView save) {
        // The 0 is the number of observed local fields, and this layout watches none.
        super(_bindingComponent, _root, 0);

        // Each view is assigned once; later code reads these fields directly.
        this.clipImage = clipImage;
        this.close = close;
        this.save = save;
    }
}
