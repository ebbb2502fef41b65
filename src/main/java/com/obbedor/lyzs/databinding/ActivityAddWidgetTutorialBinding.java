/*
 * Stores the widget tutorial screen's ten views as final fields, each set once from the
 * constructor argument of the same name. The 0 local field count means the binding tracks no
 * observable variables and only hands out views.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of ActivityAddWidgetTutorialBindingImpl: the views with ids, in the order its constructor passes them. */
public abstract class ActivityAddWidgetTutorialBinding extends ViewDataBinding {

    /**
     * The numbered views iv1 to iv3 and tv1 to tv4 are told apart only by their position in the
     * constructor call. Keeping that order is the only thing that ties each field to the intended
     * view.
     */
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    public final android.widget.ImageView iv3;
    @NonNull
    public final android.widget.ImageView topIv;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * Five TextView arguments and four ImageView arguments share a type, so a reordered call
     * compiles silently and binds the views crosswise.
     */
    public ActivityAddWidgetTutorialBinding(Object _bindingComponent, View _root
        , android.widget.ImageView close
        , android.widget.ImageView iv1
        , android.widget.ImageView iv2
        , android.widget.ImageView iv3
        , android.widget.ImageView topIv
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tvSave
        ) {
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.topIv = topIv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvSave = tvSave;
    }
}
