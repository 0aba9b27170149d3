/*
 * Concrete binding for ac_bus_deatil. mapBindings walks the tree once and fills a 10-slot array:
 * slot 0 is the root LinearLayout and slots 1 to 9 are the views with ids. The private constructor
 * casts each slot to its parent field and tags the root. Because the layout has no expressions,
 * the dirty flag only records whether a rebind is still queued.
 */
package com.lo.a.b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lo.a.b.R;

public class AcBusDeatilBindingImpl extends AcBusDeatilBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts, so mapBindings only needs the id-to-slot table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivL, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvStart, 3);
    sViewsWithIds.put(R.id.img, 4);
    sViewsWithIds.put(R.id.tvEnd, 5);
    sViewsWithIds.put(R.id.tvStartTime, 6);
    sViewsWithIds.put(R.id.tvEndTime, 7);
    sViewsWithIds.put(R.id.tvMo, 8);
    sViewsWithIds.put(R.id.rV, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AcBusDeatilBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root plus the nine ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AcBusDeatilBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, img is in slot 4 but is the first view parameter, and rV is in slot 9 but is
    // the third.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass of executeBindings.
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
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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
      // Resets the flag only; with no expressions there is nothing to write to the views.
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
