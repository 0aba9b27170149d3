/*
 * Maps twelve layout resources to their binding classes and back again. getDataBinder turns a
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching binding. getLayoutId goes the other way, from a tag string to a resource
 * id, through InnerLayoutIdLookup. Both tables are filled in static initializers, so a layout
 * added to one must also be added to the other and to the switch.
 */
package com.lo.a.b;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.databinding.AcAllBindingImpl;
import com.lo.a.b.databinding.AcBusDeatilBindingImpl;
import com.lo.a.b.databinding.AcCityBindingImpl;
import com.lo.a.b.databinding.AcFkBindingImpl;
import com.lo.a.b.databinding.AcHis1BindingImpl;
import com.lo.a.b.databinding.AcHisBindingImpl;
import com.lo.a.b.databinding.AcHomeBindingImpl;
import com.lo.a.b.databinding.AcInfoBindingImpl;
import com.lo.a.b.databinding.AcSplashBindingImpl;
import com.lo.a.b.databinding.AcWebBindingImpl;
import com.lo.a.b.databinding.FragmentTqBindingImpl;
import com.lo.a.b.databinding.FragmentZdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles only the layouts listed here and returns null for any other id; collectDependencies
 * supplies two further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * "not in this module".
   */
  public static final int LAYOUT_ACALL = 1;

  public static final int LAYOUT_ACBUSDEATIL = 2;

  public static final int LAYOUT_ACCITY = 3;

  public static final int LAYOUT_ACFK = 4;

  public static final int LAYOUT_ACHIS = 5;

  public static final int LAYOUT_ACHIS1 = 6;

  public static final int LAYOUT_ACHOME = 7;

  public static final int LAYOUT_ACINFO = 8;

  public static final int LAYOUT_ACSPLASH = 9;

  public static final int LAYOUT_ACWEB = 10;

  public static final int LAYOUT_FRAGMENTTQ = 11;

  public static final int LAYOUT_FRAGMENTZD = 12;

  /**
   * Built with an initial capacity of 12, one slot for each LAYOUT_ constant, from resource id to
   * local id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_all, LAYOUT_ACALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bus_deatil, LAYOUT_ACBUSDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_city, LAYOUT_ACCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fk, LAYOUT_ACFK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_his, LAYOUT_ACHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_his1, LAYOUT_ACHIS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_home, LAYOUT_ACHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_info, LAYOUT_ACINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_splash, LAYOUT_ACSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_web, LAYOUT_ACWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tq, LAYOUT_FRAGMENTTQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zd, LAYOUT_FRAGMENTZD);
  }

  /**
   * Resolves in two steps: resource id to local id, then a tag check before construction, so a
   * root view whose tag is for another layout fails loudly instead of being bound by the wrong
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown resource id gives 0, skips the whole switch and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag is treated as an error rather than as unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACALL: {
          // For example, R.layout.ac_all looks up to 1 and reaches this case; only the tag
          // "layout/ac_all_0" builds AcAllBindingImpl, and any other tag throws.
          if ("layout/ac_all_0".equals(tag)) {
            return new AcAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBUSDEATIL: {
          if ("layout/ac_bus_deatil_0".equals(tag)) {
            return new AcBusDeatilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bus_deatil is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCITY: {
          if ("layout/ac_city_0".equals(tag)) {
            return new AcCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFK: {
          if ("layout/ac_fk_0".equals(tag)) {
            return new AcFkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_fk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHIS: {
          if ("layout/ac_his_0".equals(tag)) {
            return new AcHisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_his is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHIS1: {
          if ("layout/ac_his1_0".equals(tag)) {
            return new AcHis1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_his1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHOME: {
          if ("layout/ac_home_0".equals(tag)) {
            return new AcHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINFO: {
          if ("layout/ac_info_0".equals(tag)) {
            return new AcInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPLASH: {
          if ("layout/ac_splash_0".equals(tag)) {
            return new AcSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACWEB: {
          if ("layout/ac_web_0".equals(tag)) {
            return new AcWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTQ: {
          if ("layout/fragment_tq_0".equals(tag)) {
            return new FragmentTqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZD: {
          if ("layout/fragment_zd_0".equals(tag)) {
            return new FragmentZdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zd is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in the lookup table.
    return null;
  }

  /**
   * Multi-root variant: still rejects an untagged first view for a known layout, but never builds
   * a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views
    return null;
  }

  /**
   * Reverse of the tag check above, used to find a resource id from a root view's tag string.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would be a valid HashMap key here, so it is mapped to 0 explicitly.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is turned into 0 below so callers can test a single "not
    // found" value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name; SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Capacity 2 matches the two mappers added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper from the androidx base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sztle.admodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding resource ids to their names, used by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag strings to resource ids, used by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key must equal the tag literal checked in the matching switch case, or getLayoutId
      // and getDataBinder will disagree about the layout.
      sKeys.put("layout/ac_all_0", R.layout.ac_all);
      sKeys.put("layout/ac_bus_deatil_0", R.layout.ac_bus_deatil);
      sKeys.put("layout/ac_city_0", R.layout.ac_city);
      sKeys.put("layout/ac_fk_0", R.layout.ac_fk);
      sKeys.put("layout/ac_his_0", R.layout.ac_his);
      sKeys.put("layout/ac_his1_0", R.layout.ac_his1);
      sKeys.put("layout/ac_home_0", R.layout.ac_home);
      sKeys.put("layout/ac_info_0", R.layout.ac_info);
      sKeys.put("layout/ac_splash_0", R.layout.ac_splash);
      sKeys.put("layout/ac_web_0", R.layout.ac_web);
      sKeys.put("layout/fragment_tq_0", R.layout.fragment_tq);
      sKeys.put("layout/fragment_zd_0", R.layout.fragment_zd);
    }
  }
}
