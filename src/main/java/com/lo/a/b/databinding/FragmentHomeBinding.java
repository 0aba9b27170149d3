/*
 * A plain view binding for fragment_home that keeps no dirty flag and schedules no rebinds; it
 * looks up six child views by id once and keeps them beside the LinearLayout root. Both inflate
 * forms end in bind, so every path performs the same lookups.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lo.a.b.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout, so bind accepts only a root of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llT1;

  @NonNull
  public final RecyclerView rV;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEm;

  @NonNull
  public final TextView tvTq;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, LinearLayout ll2, LinearLayout llT1, RecyclerView rV, TextView tvCity, TextView tvEm, TextView tvTq) {
    this.rootView = rootView;
    this.ll2 = ll2;
    this.llT1 = llT1;
    this.rV = rV;
    this.tvCity = tvCity;
    this.tvEm = tvEm;
    this.tvTq = tvTq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root itself rather than
    // the parent; it is then added by hand when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so a view whose outer element is another type throws a
    // ClassCastException here; the children are then found with findViewById under that root.
    return new FragmentHomeBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.ll2),
        (LinearLayout) rootView.findViewById(R.id.llT1),
        (RecyclerView) rootView.findViewById(R.id.rV),
        (TextView) rootView.findViewById(R.id.tvCity),
        (TextView) rootView.findViewById(R.id.tvEm),
        (TextView) rootView.findViewById(R.id.tvTq));
  }
}
