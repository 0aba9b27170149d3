/*
 * Gives typed access to the views of the ac_all layout, so callers skip findViewById. The static
 * inflate and bind methods create or attach an instance, and the seven final fields then hold the
 * views. Every overload ends in ViewDataBinding's inflateInternal or bind with R.layout.ac_all,
 * passing the default binding component when the caller gives none. A concrete subclass finds the
 * views and passes them in through the constructor.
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

import com.lo.a.b.R;

public abstract class AcAllBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consA;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final RecyclerView rV;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is assigned once to a final field, so the binding points at the same views for its
   * whole life. _localFieldCount is passed to the base class, which uses it to size its tracking
   * of observed fields.
   */
  public AcAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consA, ImageView img, ImageView ivL, LinearLayout llC, RecyclerView rV,
      TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consA = consA;
    this.img = img;
    this.ivL = ivL;
    this.llC = llC;
    this.rV = rV;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AcAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAllBinding>inflateInternal(inflater, R.layout.ac_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcAllBinding>inflateInternal(inflater, R.layout.ac_all, null, false, component);
  }

  public static AcAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the binding mapper resolves R.layout.ac_all to this class for the
    // view given.
    return (AcAllBinding)bind(component, view, R.layout.ac_all);
  }
}
