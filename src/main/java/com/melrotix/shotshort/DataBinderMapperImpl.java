/*
 * Android data binding mapper for the app module that holds no layouts of its own. Its layout map
 * and tag flags are empty, and it knows three binding-property names. collectDependencies lists
 * the mappers of other modules, while getLayoutId and both getDataBinder overloads return 0 or
 * null for every input.
 */
package com.melrotix.shotshort;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below, so the list never has to grow;
    // each call creates fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.home.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.login.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.main.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.playlet.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.profile.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.provider.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.shorts.DataBinderMapperImpl());
    result.add(new com.branono.shotshort.common.DataBinderMapperImpl());
    return result;
  }

  private static class BrNames {
    static final SparseArray<String> names = new SparseArray<String>(3);

    static {
      // Ids are keys into this sparse array; an id not put here, such as 3, makes
      // convertBrIdToString return null.
      names.put(0, "_all");
      names.put(1, "episode");
      names.put(2, "model");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * Empty, so get(layoutId) yields the default 0 for any id, and the tag checks in both
   * getDataBinder methods never throw.
   */
  private static final SparseIntArray tagFlags = new SparseIntArray(0);

  @Override
  public String convertBrIdToString(int br) {
    return BrNames.names.get(br);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup; an unknown tag such as "x" gets a null Integer
    // and so also 0.
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIds.layoutIds.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (tagFlags.get(layoutId) > 0) {
       if (view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns early, so views[0] is never read from an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagFlags.get(layoutId) > 0) {
       if (views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

}
