/*
 * Maps the browser module's one binding layout to its binding class. getDataBinder checks the
 * layout id, confirms the root's tag, then builds ActivityWebBindingImpl. getLayoutId does the
 * reverse lookup, from tag to layout. Unknown layouts give null or 0.
 */
package com.seldeno.lib_browser;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_browser.databinding.ActivityWebBindingImpl;

/**
 * The data-binding mapper generated for the browser module: its one layout, activity_web.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, which never equals 1, so other layouts fall
    // through to null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_ACTIVITYWEB) {
      Object tag = view.getTag();
      if ("layout/activity_web_0".equals(tag)) {
        return new ActivityWebBindingImpl(view, component);
      }
      // A matching layout id whose root carries a different tag is rejected instead of being bound
      // to the wrong view structure.
      throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_web_0".equals(tag) ? R.layout.activity_web : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
