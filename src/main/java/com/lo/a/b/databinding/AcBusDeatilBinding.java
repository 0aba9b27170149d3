/*
 * Wraps the ac_bus_deatil layout as a typed object that holds nine of its views as final fields.
 * Callers get an instance from one of the inflate overloads, which inflate a new tree, or from
 * bind, which wraps a tree that already exists. Overloads that take no component fetch
 * DataBindingUtil's default one and pass it to the four-argument form. All paths reach
 * ViewDataBinding with R.layout.ac_bus_deatil as the layout id.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public abstract class AcBusDeatilBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final RecyclerView rV;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The subclass passes views in the exact order of these parameters. Reordering them without
   * changing the subclass's argument list would give a field the wrong view, and casting that view
   * to the wrong type would fail at runtime.
   */
  public AcBusDeatilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView ivL, RecyclerView rV, TextView tvEnd, TextView tvEndTime,
      TextView tvMo, TextView tvName, TextView tvStart, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.ivL = ivL;
    this.rV = rV;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvMo = tvMo;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static AcBusDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBusDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root view itself, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcBusDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant that takes the component explicitly. The non-deprecated overloads reach it with the
    // default component filled in.
    return ViewDataBinding.<AcBusDeatilBinding>inflateInternal(inflater, R.layout.ac_bus_deatil, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcBusDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcBusDeatilBinding>inflateInternal(inflater, R.layout.ac_bus_deatil, null, false, component);
  }

  public static AcBusDeatilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBusDeatilBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.ac_bus_deatil, or the cast of the base result
    // fails.
    return (AcBusDeatilBinding)bind(component, view, R.layout.ac_bus_deatil);
  }
}
