/*
 * Abstract binding for the fragment_zd layout, exposing a LinearLayout, two TextViews and a
 * WebView as public final fields. Its inflate and bind overloads pass R.layout.fragment_zd to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which produce the concrete
 * FragmentZdBindingImpl. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.R;

public abstract class FragmentZdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llz;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final WebView web;

  /**
   * Views arrive already located, in parameter order. _localFieldCount is the number of observable
   * fields tracked, and FragmentZdBindingImpl passes 0.
   */
  public FragmentZdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llz, TextView tvCity, TextView tvEm, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llz = llz;
    this.tvCity = tvCity;
    this.tvEm = tvEm;
    this.web = web;
  }

  @NonNull
  public static FragmentZdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the binding class that the result is typed as.
    return ViewDataBinding.<FragmentZdBinding>inflateInternal(inflater, R.layout.fragment_zd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentZdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentZdBinding>inflateInternal(inflater, R.layout.fragment_zd, null, false, component);
  }

  public static FragmentZdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_zd layout.
    return (FragmentZdBinding)bind(component, view, R.layout.fragment_zd);
  }
}
