/*
 * Typed access to ten views of the ac_fk layout, stored as final fields once a subclass passes
 * them in. The inflate overloads create the view tree and the bind overloads wrap one that already
 * exists. Each overload that takes no component gets DataBindingUtil's default component and
 * forwards. All of them end at ViewDataBinding with R.layout.ac_fk.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.R;

public abstract class AcFkBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final RelativeLayout rely;

  @NonNull
  public final TextView tvBc;

  @NonNull
  public final TextView tvFk1;

  @NonNull
  public final TextView tvFk2;

  @NonNull
  public final TextView tvFk3;

  @NonNull
  public final TextView tvFk4;

  @NonNull
  public final TextView tvW;

  /**
   * The subclass fills these parameters in this order, so the two lists must change together. The
   * views are stored in final fields and cannot be replaced later.
   */
  public AcFkBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et1,
      ImageView iv, ImageView ivL, RelativeLayout rely, TextView tvBc, TextView tvFk1,
      TextView tvFk2, TextView tvFk3, TextView tvFk4, TextView tvW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.iv = iv;
    this.ivL = ivL;
    this.rely = rely;
    this.tvBc = tvBc;
    this.tvFk1 = tvFk1;
    this.tvFk2 = tvFk2;
    this.tvFk3 = tvFk3;
    this.tvFk4 = tvFk4;
    this.tvW = tvW;
  }

  @NonNull
  public static AcFkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. The view tree comes from R.layout.ac_fk through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcFkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFkBinding>inflateInternal(inflater, R.layout.ac_fk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcFkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. The caller decides where the returned root goes.
    return ViewDataBinding.<AcFkBinding>inflateInternal(inflater, R.layout.ac_fk, null, false, component);
  }

  public static AcFkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is valid only for a view inflated from R.layout.ac_fk.
    return (AcFkBinding)bind(component, view, R.layout.ac_fk);
  }
}
