/*
 * Binds the my-course layout, which has one view and no variables. The constructor collects
 * rvContent, registers the root and marks the binding dirty. The dirty flag then only tracks
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.syririx.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveActivityMyCourseBindingImpl extends LiveActivityMyCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set at first, so hasPendingBindings is true until the first executeBindings sets this
   * to 0.
   */
  private long mDirtyFlags = -1L;

  public LiveActivityMyCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single slot: index 0 receives the tagged PullToRefreshRecyclerView, since there are no
    // includes or id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LiveActivityMyCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.velnolix.basekt.widget.PullToRefreshRecyclerView) bindings[0]
        );
    // The view's binding tag is cleared once it has been captured, and setRootTag then ties the
    // root view to this binding.
    this.rvContent.setTag(null);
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
    // No variables are declared, so any id is reported as set while the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
