/*
 * Binds the download screen layout to its three views: a CustomLinearLayout root and two
 * PullToRefreshRecyclerView lists. The layout has no variables or observed fields, so the rebind
 * cycle only marks and clears one dirty bit. The constructor calls invalidateAll, which sets the
 * bit and requests a rebind. executeBindings later clears the bit, and hasPendingBindings reports
 * whether that has happened yet.
 */
package com.syririx.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public class LiveFragmentDownloadBindingImpl extends LiveFragmentDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 0 is reserved for the root view, so the two lists take slots 1 and 2, giving a
    // bindings array of length 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_downloaded, 1);
    sViewsWithIds.put(R.id.rv_downloading, 2);
  }

  /**
   * Starts with all bits set, but invalidateAll in the constructor replaces it with 1 straight
   * away.
   */
  private long mDirtyFlags = -1L;

  public LiveFragmentDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LiveFragmentDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.velnolix.common.view.leftslide.CustomLinearLayout) bindings[0]
        , (com.velnolix.basekt.widget.PullToRefreshRecyclerView) bindings[1]
        , (com.velnolix.basekt.widget.PullToRefreshRecyclerView) bindings[2]
        );
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locking on this keeps the flag consistent between invalidateAll, hasPendingBindings and
    // executeBindings.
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
