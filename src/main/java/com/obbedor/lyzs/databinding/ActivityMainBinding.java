package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.lib_base.widget.NonSwipeableViewPager;

/**
 * Views of the main layout. The fields are final and assigned only in the constructor, from views
 * the subclass found in the layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView main1ButtonIv;

  @NonNull
  public final ImageView main2ButtonIv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      ConstraintLayout buttonLayout, ImageView main1ButtonIv, ImageView main2ButtonIv,
      RecyclerView rv, NonSwipeableViewPager viewPager) {
    // 0 local fields observed, so no field listener is registered.
    super(_bindingComponent, _root, 0);
    this.buttonLayout = buttonLayout;
    this.main1ButtonIv = main1ButtonIv;
    this.main2ButtonIv = main2ButtonIv;
    this.rv = rv;
    this.viewPager = viewPager;
  }
}
