/*
 * Concrete binding for ac_fk. One mapBindings pass over the tree fills 11 slots: slot 0 is the
 * root RelativeLayout and slots 1 to 10 are the views with ids. The constructor hands these to the
 * parent. Without variables or observed fields, the rebind cycle only sets and clears the dirty
 * flag, which hasPendingBindings reads.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lo.a.b.R;

public class AcFkBindingImpl extends AcFkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivL, 1);
    sViewsWithIds.put(R.id.rely, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.tvFk1, 4);
    sViewsWithIds.put(R.id.tvFk2, 5);
    sViewsWithIds.put(R.id.tvFk3, 6);
    sViewsWithIds.put(R.id.tvFk4, 7);
    sViewsWithIds.put(R.id.tvW, 8);
    sViewsWithIds.put(R.id.et1, 9);
    // Ten ids take slots 1 to 10, and slot 0 goes to the root.
    sViewsWithIds.put(R.id.tvBc, 10);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AcFkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AcFkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, et1 is in slot 9 but is the first parameter, and tvBc in slot 10 is the fifth.
    // The casts must match the types behind each id.
    super(bindingComponent, root, 0, (EditText) bindings[9], (ImageView) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first executeBindings pass through requestRebind.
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
    // True while the flag is nonzero: from the start until executeBindings runs, and again after
    // each invalidateAll.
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
    // Every variable id is reported as set, and none is kept.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this pass does, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The local field count is 0, so no id matches and the result is false.
      default: return false;
    }
  }
}
