/*
 * Concrete binding for one user-centre button. mapBindings collects three views: the LinearLayout
 * root in slot 0, the icon in slot 1 and the title in slot 2. The private constructor passes them
 * in the base constructor's order, which differs from slot order. Because no expressions exist,
 * the dirty flags only mark a pending rebind, and executeBindings clears them without touching any
 * view.
 */
package com.syririx.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public class MineItemUserCenterBindingImpl extends MineItemUserCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 2 are found by id, in document order; the root is slot 0, found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vw_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public MineItemUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the slot array: root plus the icon and title ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MineItemUserCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes tvName before vwIcon, so slot 2 comes first and slot 1 second.
    // Swapping them would throw ClassCastException between TextView and ImageView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that was needed only to locate the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses.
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
      // Reports every id as set because there are no variables to reject.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
}
