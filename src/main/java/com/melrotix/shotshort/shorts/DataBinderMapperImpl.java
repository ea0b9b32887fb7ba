/*
 * Data binding mapper for the shorts module. It turns the module's three layout resource ids into
 * their binding classes and reports the mappers of the modules it depends on. A layout id is first
 * mapped to a small local code. The root view's tag is then checked against the expected string
 * before a binding is built. getLayoutId and convertBrIdToString serve the reverse lookups from
 * tag strings and BR ids.
 */
package com.melrotix.shotshort.shorts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.shorts.databinding.ShortItemVideoBindingImpl;
import com.melrotix.shotshort.shorts.databinding.ShortsFragmentMainBindingImpl;
import com.melrotix.shotshort.shorts.databinding.ShortsVideoInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Maps the data binding layout resources of this module to their binding classes.</p>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for unknown ids, so 0 means the
   * layout is not owned here.
   */
  private static final int LAYOUT_SHORT_ITEM_VIDEO = 1;

  private static final int LAYOUT_SHORTS_FRAGMENT_MAIN = 2;

  private static final int LAYOUT_SHORTS_VIDEO_INFO = 3;

  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(3);

  static {
    LAYOUT_CODES.put(R.layout.short_item_video, LAYOUT_SHORT_ITEM_VIDEO);
    LAYOUT_CODES.put(R.layout.shorts_fragment_main, LAYOUT_SHORTS_FRAGMENT_MAIN);
    LAYOUT_CODES.put(R.layout.shorts_video_info, LAYOUT_SHORTS_VIDEO_INFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the data binding mappers from the libraries this module uses, returned so their
    // layouts can be resolved as well.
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
    // Example: the id of R.layout.shorts_fragment_main maps to 2. The root tag must then equal
    // "layout/shorts_fragment_main_0", or an IllegalArgumentException is thrown. Ids not in the
    // table return null.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this is treated as an
      // error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHORT_ITEM_VIDEO: {
          if ("layout/short_item_video_0".equals(tag)) {
            return new ShortItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTS_FRAGMENT_MAIN: {
          if ("layout/shorts_fragment_main_0".equals(tag)) {
            return new ShortsFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shorts_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTS_VIDEO_INFO: {
          if ("layout/shorts_video_info_0".equals(tag)) {
            return new ShortsVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shorts_video_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout, an untagged first view throws; all
    // other paths return null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the value callers read as "no such layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so unknown BR ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 names "_all"; id 1 names the "episode" variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "episode");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These are the reverse of the tag checks in getDataBinder; the keys must match those tag
     * strings exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/short_item_video_0", com.melrotix.shotshort.shorts.R.layout.short_item_video);
      sKeys.put("layout/shorts_fragment_main_0", com.melrotix.shotshort.shorts.R.layout.shorts_fragment_main);
      sKeys.put("layout/shorts_video_info_0", com.melrotix.shotshort.shorts.R.layout.shorts_video_info);
    }
  }
}
