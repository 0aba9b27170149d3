/*
 * The abstract binding for ac_info holds eight views of that layout as final fields, among them a
 * MapView, a RecyclerView and a LinearLayout named bottomSheet. Its static factories inflate or
 * bind R.layout.ac_info through ViewDataBinding, which produces the concrete subclass that
 * supplies the views. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;

import com.lo.a.b.R;

public abstract class AcInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivM;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rV;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass passes views in this parameter order; ivL and ivM share the ImageView type, and
   * tvD, tvName and tvSearch share TextView, so a swapped argument would compile yet store the
   * wrong view.
   */
  public AcInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, ImageView ivL, ImageView ivM, MapView mapView, RecyclerView rV, TextView tvD, TextView tvName, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.ivL = ivL;
    this.ivM = ivM;
    this.mapView = mapView;
    this.rV = rV;
    this.tvD = tvD;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static AcInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the result detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and root non-null, root only provides layout parameters; with true,
    // the inflated tree is added under root.
    return ViewDataBinding.<AcInfoBinding>inflateInternal(inflater, R.layout.ac_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<AcInfoBinding>inflateInternal(inflater, R.layout.ac_info, null, false, component);
  }

  public static AcInfoBinding bind(@NonNull View view) {
    // Wraps an existing ac_info view tree without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when the binding found for R.layout.ac_info is an AcInfoBinding; otherwise the
    // cast fails.
    return (AcInfoBinding)bind(component, view, R.layout.ac_info);
  }
}
