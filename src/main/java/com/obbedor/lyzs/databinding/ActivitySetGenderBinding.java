/*
 * Holds the views of a two-choice selection screen as typed final fields. Each choice has a
 * ConstraintLayout, an ImageView and a plain View, and there are two TextViews. The constructor
 * assigns each parameter to one field.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetGenderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clWomanLay;
    @NonNull
    public final View ivWomanSelect;
    @NonNull
    public final ImageView ivWomanImg;
    @NonNull
    public final TextView tvOver;
    @NonNull
    public final ConstraintLayout clManLay;
    @NonNull
    public final View ivManSelect;
    @NonNull
    public final ImageView ivManImg;
    @NonNull
    public final TextView tvToNext;

    public ActivitySetGenderBinding(Object _bindingComponent, View _root, ConstraintLayout cl_man_lay, ConstraintLayout cl_woman_lay, ImageView male_icon, View male_divider, ImageView female_icon, View female_divider, TextView female_label, TextView male_label) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.clWomanLay = cl_woman_lay;
        this.clManLay = cl_man_lay;
        this.ivManImg = male_icon;
        this.ivManSelect = male_divider;
        this.ivWomanImg = female_icon;
        this.ivWomanSelect = female_divider;
        // The labels cross over: the eighth view argument, male_label, becomes tvToNext, and the
        // seventh, female_label, becomes tvOver.
        this.tvToNext = male_label;
        this.tvOver = female_label;
    }
}
