/*
 * The abstract binding for the ac_his1 layout holds final references to six of its views and
 * offers static inflate and bind factories. Every factory ends in a ViewDataBinding call given
 * R.layout.ac_his1, so the concrete object returned, which finds the views, is chosen by that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the full forms.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public abstract class AcHis1Binding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout llS;

  @NonNull
  public final RecyclerView rVH;

  @NonNull
  public final RecyclerView recy1;

  @NonNull
  public final TextView tvC;

  /**
   * Only a concrete subclass calls this, with views it has already found in the inflated tree;
   * each is stored once in a final field, so a field always refers to the view from this binding's
   * own inflation.
   */
  public AcHis1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, LinearLayout linear1, LinearLayout llS, RecyclerView rVH, RecyclerView recy1, TextView tvC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.linear1 = linear1;
    this.llS = llS;
    this.rVH = rVH;
    this.recy1 = recy1;
    this.tvC = tvC;
  }

  @NonNull
  public static AcHis1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHis1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcHis1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back without a parent even when root is given; root
    // then only lends its layout parameters to the inflated view.
    return ViewDataBinding.<AcHis1Binding>inflateInternal(inflater, R.layout.ac_his1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcHis1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null root and false, so the returned view has no parent until a caller
    // adds it.
    return ViewDataBinding.<AcHis1Binding>inflateInternal(inflater, R.layout.ac_his1, null, false, component);
  }

  public static AcHis1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHis1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated elsewhere; the cast holds only if the binding looked up for
    // R.layout.ac_his1 is an AcHis1Binding.
    return (AcHis1Binding)bind(component, view, R.layout.ac_his1);
  }
}
