/*
 * The abstract binding for ac_web exposes an ImageView, a TextView and a WebView as final fields.
 * Its static factories inflate or bind R.layout.ac_web through ViewDataBinding, which supplies the
 * concrete subclass, with the short forms filling in DataBindingUtil.getDefaultComponent().
 */
package com.lo.a.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.R;

public abstract class AcWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivL;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The three parameter types differ, so a misplaced argument is a compile error rather than a
   * wrong view in a field.
   */
  public AcWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivL, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivL = ivL;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false leaves it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<AcWebBinding>inflateInternal(inflater, R.layout.ac_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as root null and attachToRoot false.
    return ViewDataBinding.<AcWebBinding>inflateInternal(inflater, R.layout.ac_web, null, false, component);
  }

  public static AcWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only if the binding resolved for R.layout.ac_web is an AcWebBinding.
    return (AcWebBinding)bind(component, view, R.layout.ac_web);
  }
}
