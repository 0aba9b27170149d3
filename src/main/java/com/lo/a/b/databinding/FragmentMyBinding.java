/*
 * Holds typed references to the views of the fragment_my layout so callers skip repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind casts the root, finds
 * the four child views by id once, and wraps them in an immutable holder whose getRoot returns the
 * root LinearLayout.
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lo.a.b.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  /**
   * Private, so the only way in is bind, which has already done every lookup.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, FrameLayout adContainer, LinearLayout linear1, LinearLayout linear2, LinearLayout linear3) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach false and added by hand below, so inflate always returns
    // the layout's own root and never the parent. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and each id must name a view of the cast type, or
    // ClassCastException is thrown here.
    return new FragmentMyBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.adContainer),
        (LinearLayout) rootView.findViewById(R.id.linear1),
        (LinearLayout) rootView.findViewById(R.id.linear2),
        (LinearLayout) rootView.findViewById(R.id.linear3));
  }
}
