/*
 * Concrete binding for fragment_tq. A static table maps each child id to a slot in the array that
 * mapBindings fills from the view tree, with slot 0 for the root. The private constructor hands
 * those slots to the superclass fields. mDirtyFlags marks a pending rebind: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public class FragmentTqBindingImpl extends FragmentTqBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot numbers must agree with the casts in the private constructor. For example, R.id.rV maps
    // to 12 and bindings[12] is cast to RecyclerView; a mismatch throws ClassCastException at
    // construction.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llt, 1);
    sViewsWithIds.put(R.id.tvCity, 2);
    sViewsWithIds.put(R.id.tvEm, 3);
    sViewsWithIds.put(R.id.rl, 4);
    sViewsWithIds.put(R.id.tvC, 5);
    sViewsWithIds.put(R.id.tvC1, 6);
    sViewsWithIds.put(R.id.tvS, 7);
    sViewsWithIds.put(R.id.tvF, 8);
    sViewsWithIds.put(R.id.tvQ, 9);
    sViewsWithIds.put(R.id.tvR1, 10);
    sViewsWithIds.put(R.id.tvR2, 11);
    sViewsWithIds.put(R.id.rV, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set, so the binding counts as pending from the start, before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentTqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: one for the root plus the twelve ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentTqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[12], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's marker tag is cleared and setRootTag then links the root to this binding. The
    // constructor ends with invalidateAll so that one binding pass is scheduled.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set. hasPendingBindings returns true from here until
        // executeBindings resets the flags.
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
      // No view reads a variable or field here, so the pass only marks the binding clean.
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
