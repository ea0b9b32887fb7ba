/*
 * Resolves the login module's layout ids and view tags to binding objects for the data binding
 * framework. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. For the login activity layout, the root view's tag must equal
 * "layout/login_activity_login_0" before a LoginActivityLoginBindingImpl is built. getLayoutId
 * runs the same mapping backwards, from tag to layout id. collectDependencies lists the mappers of
 * other modules, which the framework also consults.
 */
package com.melrotix.shotshort.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.login.databinding.LoginActivityLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read as
   * "not this module's layout".
   */
  private static final int LAYOUT_LOGINACTIVITYLOGIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.melrotix.shotshort.provider.DataBinderMapperImpl());
    result.add(new com.branono.shotshort.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module is not in the lookup, so this yields 0 and the
    // method returns null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          // The "_0" suffix marks the layout's root view; any other tag on a known layout is
          // rejected below instead of returning null.
          if ("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is registered in multi-view form, so this switch has no cases, and a known
      // layout id still ends in null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same answer as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/login_activity_login_0", R.layout.login_activity_login);
    }
  }
}
