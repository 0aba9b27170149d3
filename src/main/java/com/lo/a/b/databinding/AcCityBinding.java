/*
 * Holds ten views of the ac_city layout as final fields, so screen code can reach them directly.
 * Instances come from inflate, which builds a new tree, or from bind, which wraps one that already
 * exists. Each public overload adds DataBindingUtil's default component and forwards to a variant
 * that calls ViewDataBinding with R.layout.ac_city. The constructor is reached only through a
 * subclass, which supplies the views.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public abstract class AcCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final LinearLayout lR;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView rV;

  @NonNull
  public final RecyclerView rV1;

  @NonNull
  public final RelativeLayout rely;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLetterHint;

  /**
   * Parameter order is a contract with the subclass, which passes the views in exactly this
   * sequence. _root and _localFieldCount go to ViewDataBinding, and the views are then stored one
   * by one.
   */
  public AcCityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et,
      ImageView ivL, LinearLayout lR, LinearLayout linear, RecyclerView rV, RecyclerView rV1,
      RelativeLayout rely, LinearLayout sideBar, TextView tv, TextView tvLetterHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivL = ivL;
    this.lR = lR;
    this.linear = linear;
    this.rV = rV;
    this.rV1 = rV1;
    this.rely = rely;
    this.sideBar = sideBar;
    this.tv = tv;
    this.tvLetterHint = tvLetterHint;
  }

  @NonNull
  public static AcCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true. With a null root nothing is
    // attached and no layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCityBinding>inflateInternal(inflater, R.layout.ac_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false, so the returned tree is unattached.
    return ViewDataBinding.<AcCityBinding>inflateInternal(inflater, R.layout.ac_city, null, false, component);
  }

  public static AcCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind and narrows the result. The view must come from
    // R.layout.ac_city for the cast to succeed.
    return (AcCityBinding)bind(component, view, R.layout.ac_city);
  }
}
