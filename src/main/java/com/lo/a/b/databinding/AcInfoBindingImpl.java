/*
 * Concrete binding for ac_info: its constructor finds eight views by id plus the root in one
 * mapBindings walk, hands them up in the parent's parameter order and requests a first rebind.
 * Slot 0 is cast to CoordinatorLayout, so the layout's outermost element must be that type. The
 * layout binds no variables or observed fields, so the dirty flag is the only state kept, read and
 * written under a lock on this object.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;

import com.lo.a.b.R;

public class AcInfoBindingImpl extends AcInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 follow the listing order, and slot 0 stays for the root.
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.ivL, 2);
    sViewsWithIds.put(R.id.tvSearch, 3);
    sViewsWithIds.put(R.id.bottomSheet, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.ivM, 6);
    sViewsWithIds.put(R.id.tvD, 7);
    sViewsWithIds.put(R.id.rV, 8);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public AcInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots are the eight ids plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AcInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order: bottomSheet is slot 4 yet first, and
    // mapView is slot 1 yet fourth, so each index must match the id map above.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[6], (MapView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
    // The cast throws a ClassCastException if the root element of ac_info is not a
    // CoordinatorLayout.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the tag used to match the root during mapping; setRootTag then stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released and the flag is set, so the scheduled pass finds work
    // pending.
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
      // No expressions exist to evaluate, so the pass just clears the flag and hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The constructor registered no local fields, so no id matches and false is returned.
      default: return false;
    }
  }
}
