/*
 * Concrete binding for ac_his: its constructor collects the seventeen mapped views plus the root
 * in one mapBindings pass, passes them up in the parent's order and requests an initial rebind.
 * Since the layout binds no variables or fields, the dirty flag is the only state; invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it, each under a lock on this
 * object.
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

public class AcHisBindingImpl extends AcHisBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots run 1 to 17 in the order the ids are listed, with 0 reserved for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et, 1);
    sViewsWithIds.put(R.id.tvC, 2);
    sViewsWithIds.put(R.id.llx1, 3);
    sViewsWithIds.put(R.id.llH1, 4);
    sViewsWithIds.put(R.id.tvA1, 5);
    sViewsWithIds.put(R.id.llH2, 6);
    sViewsWithIds.put(R.id.tvA2, 7);
    sViewsWithIds.put(R.id.llAdd, 8);
    sViewsWithIds.put(R.id.llAll, 9);
    sViewsWithIds.put(R.id.rV1, 10);
    sViewsWithIds.put(R.id.linear1, 11);
    sViewsWithIds.put(R.id.linearDe, 12);
    sViewsWithIds.put(R.id.tvEm, 13);
    sViewsWithIds.put(R.id.tvEm1, 14);
    sViewsWithIds.put(R.id.rVH, 15);
    sViewsWithIds.put(R.id.llb, 16);
    sViewsWithIds.put(R.id.rVb, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set at first; invalidateAll in the constructor narrows it to the single bit 0x1L.
   */
  private long mDirtyFlags = -1L;

  public AcHisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is seventeen ids plus the root; the size must exceed the highest slot number in the map,
    // here 17.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private AcHisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts pick slots in the parent's parameter order: linear1 is slot 11 yet the second view
    // argument, while llx1 is slot 3 yet the ninth, so each cast's index must match the id map
    // above.
    super(bindingComponent, root, 0, (EditText) bindings[1], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[16], (LinearLayout) bindings[3], (RecyclerView) bindings[10], (RecyclerView) bindings[15], (RecyclerView) bindings[17], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[14]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings relied on, and setRootTag then ties
    // this binding to the root so it can be fetched from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requested outside the synchronized block, after the flag is already set, so the scheduled
    // pass sees the dirty state.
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
      // With no bound expressions the pass is just this reset, which makes hasPendingBindings
      // false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Zero local fields were registered in the constructor, so no field id is handled and false
      // is always returned.
      default: return false;
    }
  }
}
