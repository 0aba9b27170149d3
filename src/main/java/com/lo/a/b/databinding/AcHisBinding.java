/*
 * The abstract binding for the ac_his layout exposes seventeen of its views as final fields: one
 * EditText, eight LinearLayouts, three RecyclerViews and five TextViews. The static factories
 * resolve R.layout.ac_his through ViewDataBinding, so the concrete subclass does the view lookup
 * and fills these fields. The short overloads fill in DataBindingUtil.getDefaultComponent() and
 * fall through to the deprecated forms that take an explicit component.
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

public abstract class AcHisBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearDe;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llH1;

  @NonNull
  public final LinearLayout llH2;

  @NonNull
  public final LinearLayout llb;

  @NonNull
  public final LinearLayout llx1;

  @NonNull
  public final RecyclerView rV1;

  @NonNull
  public final RecyclerView rVH;

  @NonNull
  public final RecyclerView rVb;

  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvA2;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final TextView tvEm1;

  /**
   * The parameters follow the field order, which differs from the slot order the subclass uses;
   * the subclass rearranges its found views to match this list, so reordering parameters here
   * needs the same change in its casts.
   */
  public AcHisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, LinearLayout linear1, LinearLayout linearDe, LinearLayout llAdd, LinearLayout llAll, LinearLayout llH1, LinearLayout llH2, LinearLayout llb, LinearLayout llx1, RecyclerView rV1, RecyclerView rVH, RecyclerView rVb, TextView tvA1, TextView tvA2, TextView tvC, TextView tvEm, TextView tvEm1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.linear1 = linear1;
    this.linearDe = linearDe;
    this.llAdd = llAdd;
    this.llAll = llAll;
    this.llH1 = llH1;
    this.llH2 = llH2;
    this.llb = llb;
    this.llx1 = llx1;
    this.rV1 = rV1;
    this.rVH = rVH;
    this.rVb = rVb;
    this.tvA1 = tvA1;
    this.tvA2 = tvA2;
    this.tvC = tvC;
    this.tvEm = tvEm;
    this.tvEm1 = tvEm1;
  }

  @NonNull
  public static AcHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the layout's root gets no layout parameters from one and is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_his into root according to attachToRoot and then binds
    // the result; with attachToRoot false and a root given, the view is returned unattached.
    return ViewDataBinding.<AcHisBinding>inflateInternal(inflater, R.layout.ac_his, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation with an explicit component; the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<AcHisBinding>inflateInternal(inflater, R.layout.ac_his, null, false, component);
  }

  public static AcHisBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHisBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the general binding type, so it holds only when the view's layout id
    // resolves to a binding of this type.
    return (AcHisBinding)bind(component, view, R.layout.ac_his);
  }
}
