package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.ui.levitate.LevitateSceneView;
import com.seldeno.lib_base.widget.minminaya.widget.GeneralRoundConstraintLayout;

/**
 * The floating window's views under the short names LevitateWindowView reads, in the order
 * FragmentLevitateWindowBindingImpl passes them: a the collapsed part (levitate_lay), b the reply
 * area (cl_copy), c the pasted-text row (cl_paste_text_lay), d the collapse arrow, e the clear
 * button of the pasted text, f the open-app icon, g the floating logo, h the guide icon, i the
 * root, j the logo row (ll_logo_lay), k the scene chips, l the panel logo, m the panel (top_view),
 * n the open-app text, o the reply text (tv_copy), p the reply's progress bar, q "switch input
 * method", r "floating input", s the pasted text, t and u "paste and search", v the selected
 * scene, w the guide text.
 */
public abstract class FragmentLevitateWindowBinding extends ViewDataBinding {
    @NonNull public final FrameLayout a;
    @NonNull public final ConstraintLayout b;
    @NonNull public final ConstraintLayout c;
    @NonNull public final ImageView d;
    @NonNull public final ImageView e;
    @NonNull public final ImageView f;
    @NonNull public final ImageView g;
    @NonNull public final ImageView h;
    @NonNull public final LinearLayout i;
    @NonNull public final LinearLayout j;
    @NonNull public final LevitateSceneView k;
    @NonNull public final ImageView l;
    @NonNull public final GeneralRoundConstraintLayout m;
    @NonNull public final TextView n;
    @NonNull public final TextView o;
    @NonNull public final ProgressBar p;
    @NonNull public final TextView q;
    @NonNull public final TextView r;
    @NonNull public final TextView s;
    @NonNull public final TextView t;
    @NonNull public final TextView u;
    @NonNull public final TextView v;
    @NonNull public final TextView w;

    public FragmentLevitateWindowBinding(Object _bindingComponent, View _root, FrameLayout a,
            ConstraintLayout b, ConstraintLayout c, ImageView d, ImageView e, ImageView f,
            ImageView g, ImageView h, LinearLayout i, LinearLayout j, LevitateSceneView k,
            ImageView l, GeneralRoundConstraintLayout m, TextView n, TextView o, ProgressBar p,
            TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
