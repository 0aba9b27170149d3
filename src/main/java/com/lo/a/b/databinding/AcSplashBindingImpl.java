/*
 * Concrete binding for ac_splash: the constructor maps three ids and a FrameLayout root into a
 * four-slot array, passes the views up and requests a first rebind. Without variables or observed
 * fields the only state is the dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads under a lock on this object.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.R;

public class AcSplashBindingImpl extends AcSplashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so these ids take 1 to 3 in listing order.
    sViewsWithIds.put(R.id.adContainer, 1);
    sViewsWithIds.put(R.id.progressLine, 2);
    sViewsWithIds.put(R.id.tvDevInfo, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1L.
   */
  private long mDirtyFlags = -1L;

  public AcSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: three ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AcSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order and the parent's parameter order agree, so the indices run 1, 2, 3.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
    // The root element of ac_splash must be a FrameLayout or this cast throws.
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag relied on during mapping, then setRootTag stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requested after the flag is set and the lock released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No bound expressions, so the pass only clears the flag and hasPendingBindings becomes
      // false.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Zero local fields were registered, so every change is reported as unhandled.
      default: return false;
    }
  }
}
