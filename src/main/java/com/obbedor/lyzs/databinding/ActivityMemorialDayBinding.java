/*
 * Holds the memorial day screen's twenty views as final fields set once by the constructor. They
 * are eight ConstraintLayouts clWidget1 to clWidget8, eight ImageViews ivImg1 to ivImg8, the
 * LinearLayout llTutorial with the ImageView ivTutorial, and the close and topIv images. Passing 0
 * as the local field count means the binding tracks no observable variables, so the screen sets
 * every view itself.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of ActivityMemorialDayBindingImpl: the views with ids, in the order its constructor passes them. */
public abstract class ActivityMemorialDayBinding extends ViewDataBinding {

    /**
     * The eight containers are separate numbered fields rather than an array, so code that handles
     * all of them must name each one. Adding a ninth means a new field, a new constructor
     * parameter and a new assignment.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWidget8;
    @NonNull
    public final android.widget.ImageView close;
    /**
     * ivImg1 to ivImg8 share the numbering of clWidget1 to clWidget8, but nothing in this class
     * links an image to a container beyond the matching number.
     */
    @NonNull
    public final android.widget.ImageView ivImg1;
    @NonNull
    public final android.widget.ImageView ivImg2;
    @NonNull
    public final android.widget.ImageView ivImg3;
    @NonNull
    public final android.widget.ImageView ivImg4;
    @NonNull
    public final android.widget.ImageView ivImg5;
    @NonNull
    public final android.widget.ImageView ivImg6;
    @NonNull
    public final android.widget.ImageView ivImg7;
    @NonNull
    public final android.widget.ImageView ivImg8;
    @NonNull
    public final android.widget.ImageView ivTutorial;
    @NonNull
    public final android.widget.LinearLayout llTutorial;
    @NonNull
    public final android.widget.ImageView topIv;

    /**
     * Sixteen of the twenty arguments are numbered views of just two types. Passing two of them in
     * the wrong order compiles and binds the wrong view with no error.
     */
    public ActivityMemorialDayBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout clWidget1
        , androidx.constraintlayout.widget.ConstraintLayout clWidget2
        , androidx.constraintlayout.widget.ConstraintLayout clWidget3
        , androidx.constraintlayout.widget.ConstraintLayout clWidget4
        , androidx.constraintlayout.widget.ConstraintLayout clWidget5
        , androidx.constraintlayout.widget.ConstraintLayout clWidget6
        , androidx.constraintlayout.widget.ConstraintLayout clWidget7
        , androidx.constraintlayout.widget.ConstraintLayout clWidget8
        , android.widget.ImageView close
        , android.widget.ImageView ivImg1
        , android.widget.ImageView ivImg2
        , android.widget.ImageView ivImg3
        , android.widget.ImageView ivImg4
        , android.widget.ImageView ivImg5
        , android.widget.ImageView ivImg6
        , android.widget.ImageView ivImg7
        , android.widget.ImageView ivImg8
        , android.widget.ImageView ivTutorial
        , android.widget.LinearLayout llTutorial
        , android.widget.ImageView topIv
        ) {
        super(_bindingComponent, _root, 0);
        this.clWidget1 = clWidget1;
        this.clWidget2 = clWidget2;
        this.clWidget3 = clWidget3;
        this.clWidget4 = clWidget4;
        this.clWidget5 = clWidget5;
        this.clWidget6 = clWidget6;
        this.clWidget7 = clWidget7;
        this.clWidget8 = clWidget8;
        this.close = close;
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.ivImg3 = ivImg3;
        this.ivImg4 = ivImg4;
        this.ivImg5 = ivImg5;
        this.ivImg6 = ivImg6;
        this.ivImg7 = ivImg7;
        this.ivImg8 = ivImg8;
        this.ivTutorial = ivTutorial;
        this.llTutorial = llTutorial;
        this.topIv = topIv;
    }
}
