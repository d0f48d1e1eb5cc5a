/*
 * Turns an inflated day-content view tree into a binding. mapBindings collects the views into an
 * array indexed by sViewsWithIds, and the constructor casts each slot into the matching superclass
 * field. It then registers itself on the root view and schedules a first rebind. Its only state is
 * mDirtyFlags, which executeBindings clears without writing to any view.
 */
package com.syririx.dynamicpage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnolix.common.view.AvatarView;
import com.syririx.tongguan.R;

public class DynamicItemDayContentBindingImpl extends DynamicItemDayContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry pairs a view id with its slot in the bindings array, and slot 0 is the root; for
    // example R.id.av_img maps to 4, so bindings[4] becomes avImg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_start, 1);
    sViewsWithIds.put(R.id.tv_end, 2);
    sViewsWithIds.put(R.id.vw_line, 3);
    sViewsWithIds.put(R.id.av_img, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_leader, 6);
    sViewsWithIds.put(R.id.tv_detail, 7);
    sViewsWithIds.put(R.id.tv_add, 8);
  }

  public DynamicItemDayContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 9 slots: index 0 for the root plus indexes 1 to 8 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DynamicItemDayContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which is why onFieldChange
    // returns false; root slot 0 is passed on as clItem.
    super(bindingComponent, root, 0
        , (com.velnolix.common.view.AvatarView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the root's view tag after mapBindings has read it; setRootTag then records this
    // binding on root so it can be found from the view.
    this.clItem.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts as all ones; this call resets it to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the single dirty bit, and requestRebind schedules the rebind instead of running it
        // now.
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
    // Clearing the flags is the whole rebind, so hasPendingBindings stays false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
