/*
 * Concrete binding for ac_home: the constructor resolves thirteen views by id plus the root in one
 * mapBindings walk, hands them up in the parent's grouping, and requests a first rebind. The
 * layout has no variables or observed fields, so the only state is the dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads under a lock on this
 * object.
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
import com.lo.a.b.view.NoScrollViewPager;

import com.lo.a.b.R;

public class AcHomeBindingImpl extends AcHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager takes slot 1 and each tab n then takes three slots: its LinearLayout at 3n-1,
    // ImageView at 3n and TextView at 3n+1, so tab 2 uses 5, 6 and 7 and tab 4 ends at 13.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.linearTab1, 2);
    sViewsWithIds.put(R.id.ivTab1, 3);
    sViewsWithIds.put(R.id.tvTab1, 4);
    sViewsWithIds.put(R.id.linearTab2, 5);
    sViewsWithIds.put(R.id.ivTab2, 6);
    sViewsWithIds.put(R.id.tvTab2, 7);
    sViewsWithIds.put(R.id.linearTab3, 8);
    sViewsWithIds.put(R.id.ivTab3, 9);
    sViewsWithIds.put(R.id.tvTab3, 10);
    sViewsWithIds.put(R.id.linearTab4, 11);
    sViewsWithIds.put(R.id.ivTab4, 12);
    sViewsWithIds.put(R.id.tvTab4, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit set initially; the constructor's invalidateAll replaces it with 0x1L.
   */
  private long mDirtyFlags = -1L;

  public AcHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: thirteen ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AcHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent wants its arguments grouped by type, so indices jump: ImageViews come from slots
    // 3, 6, 9 and 12, LinearLayouts from 2, 5, 8 and 11, TextViews from 4, 7, 10 and 13, and the
    // pager from slot 1.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[13], (NoScrollViewPager) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag read during mapping, then setRootTag attaches this binding to the root
    // so it can be retrieved from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The request is made after leaving the synchronized block, once the flag is set.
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
      // Nothing else runs because no expression is bound; afterwards hasPendingBindings returns
      // false until the flag is set again.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No local fields are observed (count 0 in the constructor), so every change is unhandled
      // and false is returned.
      default: return false;
    }
  }
}
