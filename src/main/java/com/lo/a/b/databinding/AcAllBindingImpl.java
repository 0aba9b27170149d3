/*
 * Concrete binding for ac_all. In one pass over the view tree it finds the seven views with ids
 * and the root ConstraintLayout, then hands them to the parent constructor. The layout has no
 * variables and no observed fields, so a rebind only moves one dirty flag. The constructor sets
 * the flag through invalidateAll, requestRebind schedules executeBindings, and executeBindings
 * clears it.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public class AcAllBindingImpl extends AcAllBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
    // why mapBindings is asked for 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivL, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.llC, 3);
    sViewsWithIds.put(R.id.rV, 4);
    sViewsWithIds.put(R.id.consA, 5);
    sViewsWithIds.put(R.id.img, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AcAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AcAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: consA is in slot 5 but is the
    // first view argument.
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[7]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the mapping step read from the root. setRootTag then links the root view back
    // to this binding.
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
    // No variable is stored, so every id is accepted and reported as set.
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
      // Nothing is observed (the local field count is 0), so no change ever triggers a rebind.
      default: return false;
    }
  }
}
