/*
 * Builds the ac_city binding from an existing view tree. mapBindings fills an 11-slot array, with
 * the root RelativeLayout in slot 0 and the ten views with ids in slots 1 to 10. The constructor
 * casts the slots into the parent's fields. The layout binds no variables, so invalidateAll,
 * requestRebind and executeBindings only set and clear one dirty flag.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public class AcCityBindingImpl extends AcCityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivL, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.linear, 3);
    sViewsWithIds.put(R.id.et, 4);
    sViewsWithIds.put(R.id.rely, 5);
    sViewsWithIds.put(R.id.rV, 6);
    sViewsWithIds.put(R.id.lR, 7);
    sViewsWithIds.put(R.id.sideBar, 8);
    sViewsWithIds.put(R.id.tvLetterHint, 9);
    // Slot 10 is the highest, so the array passed to mapBindings needs 11 entries.
    sViewsWithIds.put(R.id.rV1, 10);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single bit.
   */
  private long mDirtyFlags = -1L;

  public AcCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AcCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to parameters out of order: et is in slot 4 but comes first, rV1 in slot 10 comes
    // sixth, and tvLetterHint in slot 9 comes last.
    super(bindingComponent, root, 0, (EditText) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[10], (RelativeLayout) bindings[5], (LinearLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[9]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Removes the tag left on the root after mapping. setRootTag then stores this binding on the
    // root view, so a later bind on that view can find it.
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
    // Returns true for any id without storing anything.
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
      // Always false: no field is observed, so no change report schedules a rebind.
      default: return false;
    }
  }
}
