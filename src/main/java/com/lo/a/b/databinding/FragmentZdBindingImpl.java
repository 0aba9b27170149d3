/*
 * Concrete binding for fragment_zd. mapBindings fills a five-slot array from the view tree using
 * the id table, slot 0 being the root, and the private constructor casts each slot into the
 * superclass fields. mDirtyFlags records a pending rebind under the instance lock: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.R;

public class FragmentZdBindingImpl extends FragmentZdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots must match the casts below. For example, R.id.web maps to 4 and bindings[4] is cast to
    // WebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llz, 1);
    sViewsWithIds.put(R.id.tvCity, 2);
    sViewsWithIds.put(R.id.tvEm, 3);
    sViewsWithIds.put(R.id.web, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is pending even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentZdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 = the root plus the four ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentZdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass fields are filled first, because the constructor's last step, invalidateAll,
    // schedules a rebind.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (WebView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }
}
