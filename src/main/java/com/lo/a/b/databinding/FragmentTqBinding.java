/*
 * Abstract binding for the fragment_tq layout. It exposes twelve child views as public final
 * fields: a LinearLayout, a RecyclerView, a RelativeLayout and nine TextViews. Every static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_tq, and those calls produce the concrete FragmentTqBindingImpl. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), so most callers never pass
 * one.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public abstract class FragmentTqBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final RecyclerView rV;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvR1;

  @NonNull
  public final TextView tvR2;

  @NonNull
  public final TextView tvS;

  /**
   * Subclasses pass views already located, in this parameter order. _localFieldCount is how many
   * observable fields the binding tracks; FragmentTqBindingImpl passes 0.
   */
  public FragmentTqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llt, RecyclerView rV, RelativeLayout rl, TextView tvC, TextView tvC1, TextView tvCity, TextView tvEm, TextView tvF, TextView tvQ, TextView tvR1, TextView tvR2, TextView tvS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llt = llt;
    this.rV = rV;
    this.rl = rl;
    this.tvC = tvC;
    this.tvC1 = tvC1;
    this.tvCity = tvCity;
    this.tvEm = tvEm;
    this.tvF = tvF;
    this.tvQ = tvQ;
    this.tvR1 = tvR1;
    this.tvR2 = tvR2;
    this.tvS = tvS;
  }

  @NonNull
  public static FragmentTqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build. The cast-free generic return
    // relies on that id matching this class.
    return ViewDataBinding.<FragmentTqBinding>inflateInternal(inflater, R.layout.fragment_tq, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTqBinding>inflateInternal(inflater, R.layout.fragment_tq, null, false, component);
  }

  public static FragmentTqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTqBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_tq layout; the layout id passed here is what
    // selects this binding type for the cast.
    return (FragmentTqBinding)bind(component, view, R.layout.fragment_tq);
  }
}
