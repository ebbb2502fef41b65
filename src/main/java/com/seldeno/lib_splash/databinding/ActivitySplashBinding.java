/*
 * Base binding type for activity_splash, which exposes its root FrameLayout as clRoot.
 */
package com.seldeno.lib_splash.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clRoot;

  public ActivitySplashBinding(Object _bindingComponent, View _root, FrameLayout clRoot) {
    // Zero local observable fields: nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
  }
}
