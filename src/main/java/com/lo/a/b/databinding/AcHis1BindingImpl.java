/*
 * Concrete binding for ac_his1: the public constructor finds all mapped views in one tree walk,
 * hands them to the abstract parent in its parameter order, and marks the binding dirty so a
 * rebind is requested. The layout has no variables or observed fields, so a rebind does nothing
 * but clear the dirty flag. invalidateAll, hasPendingBindings and executeBindings read and write
 * that flag under a lock on this object.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public class AcHis1BindingImpl extends AcHis1Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Each id maps to its slot in the array mapBindings fills; slot 0 holds the root, so the six
    // ids take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et, 1);
    sViewsWithIds.put(R.id.tvC, 2);
    sViewsWithIds.put(R.id.linear1, 3);
    sViewsWithIds.put(R.id.rVH, 4);
    sViewsWithIds.put(R.id.llS, 5);
    sViewsWithIds.put(R.id.recy1, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces that with 0x1L
   * before any rebind can run.
   */
  private long mDirtyFlags = -1L;

  public AcHis1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 is six mapped ids plus the root slot; it, the id map and the casts below must
    // change together when a view is added.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AcHis1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the parent's parameter order, not slot order: slot 3 (linear1) comes
    // second and slot 2 (tvC) comes last.
    super(bindingComponent, root, 0, (EditText) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to recognise the root, then setRootTag records this binding
    // on the root view so it can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the rebind request is never made while holding this
    // object's monitor.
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
      // No expressions are bound in this layout, so a pass only resets the flag;
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The local field count passed to super is 0, so no id can match and every change is
      // reported as unhandled.
      default: return false;
    }
  }
}
