/*
 * The abstract binding for ac_home exposes a NoScrollViewPager and four tab groups, each made of a
 * LinearLayout, an ImageView and a TextView numbered 1 to 4. The static factories inflate or bind
 * R.layout.ac_home through ViewDataBinding, which yields the concrete subclass that looks the
 * views up and fills these fields. Calls without a component pass the default one from
 * DataBindingUtil.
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
import com.lo.a.b.view.NoScrollViewPager;

import com.lo.a.b.R;

public abstract class AcHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout linearTab1;

  @NonNull
  public final LinearLayout linearTab2;

  @NonNull
  public final LinearLayout linearTab3;

  @NonNull
  public final LinearLayout linearTab4;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Views arrive grouped by type, the four ImageViews, then the four LinearLayouts, then the four
   * TextViews, with the pager last; the subclass must supply them in exactly this order, since
   * several arguments share a type and a swap would still compile.
   */
  public AcHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTab4, LinearLayout linearTab1, LinearLayout linearTab2, LinearLayout linearTab3, LinearLayout linearTab4, TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.linearTab1 = linearTab1;
    this.linearTab2 = linearTab2;
    this.linearTab3 = linearTab3;
    this.linearTab4 = linearTab4;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the caller's root and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<AcHomeBinding>inflateInternal(inflater, R.layout.ac_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and false.
    return ViewDataBinding.<AcHomeBinding>inflateInternal(inflater, R.layout.ac_home, null, false, component);
  }

  public static AcHomeBinding bind(@NonNull View view) {
    // Adopts an already inflated ac_home view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast succeeds only if the binding resolved for R.layout.ac_home is of this type.
    return (AcHomeBinding)bind(component, view, R.layout.ac_home);
  }
}
