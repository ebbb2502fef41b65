/*
 * Links two layouts of this module to their data-binding classes and lists the mappers of two
 * libraries to consult for all other layouts. layoutIds turns a layout resource id into a local
 * number, 1 or 2, that getDataBinder switches on. LayoutTagLookup turns a root-view tag back into
 * a layout id for getLayoutId. BrIdLookup turns a binding-variable id into its name. All three
 * tables are filled once in static initializers and are only read afterwards.
 */
package com.seldeno.lib_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_base.databinding.LayoutTitleBindingImpl;
import com.seldeno.lib_base.databinding.TestLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module" and
   * the local numbers start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  public static final class LayoutTagLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/layout_title_0", R.layout.layout_title);
      layoutIdsByTag.put("layout/test_layout_0", R.layout.test_layout);
    }
  }

  static {
    layoutIds.put(R.layout.layout_title, 1);
    layoutIds.put(R.layout.test_layout, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Passing R.layout.test_layout yields 2 and takes the second case. An unknown layout id yields
    // 0, skips the whole block and ends in return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view was inflated from the expected layout, so an
      // untagged view is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string, including the "_0" suffix. A view from the right
          // layout id but with another tag fails with the received tag in the message.
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/test_layout_0".equals(tag)) {
            return new TestLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for test_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is built through this multi-view overload. After checking the first view's
    // tag it returns null for every input.
    if(views == null || views.length == 0) {
    	return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null is passed straight back.
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
