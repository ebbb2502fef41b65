package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the gender layout's views as non-null fields.
 */
public abstract class ActivitySetGenderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout femaleLayout;
    @NonNull
    public final View femaleDivider;
    @NonNull
    public final ImageView femaleIcon;
    @NonNull
    public final TextView femaleLabel;
    @NonNull
    public final ConstraintLayout maleLayout;
    @NonNull
    public final View maleDivider;
    @NonNull
    public final ImageView maleIcon;
    @NonNull
    public final TextView maleLabel;

    /**
     * Parameter order differs from field order. Callers must pass views in the order listed here,
     * not the order of the declarations above.
     */
    public ActivitySetGenderBinding(Object _bindingComponent, View _root, ConstraintLayout female_layout, ConstraintLayout male_layout, ImageView male_icon, View male_divider, ImageView female_icon, View female_divider, TextView female_label, TextView male_label) {
        // The 0 is the number of local observable fields, so no field changes are tracked.
        super(_bindingComponent, _root, 0);
        this.femaleLayout = female_layout;
        this.maleLayout = male_layout;
        this.maleIcon = male_icon;
        this.maleDivider = male_divider;
        this.femaleIcon = female_icon;
        this.femaleDivider = female_divider;
        this.maleLabel = male_label;
        this.femaleLabel = female_label;
    }
}
