/*
 * Connects the course fragment layout to its click proxy. The constructor gathers ten views,
 * passes nine to the parent and builds three click listeners, each carrying a source id, before
 * scheduling the first rebind. executeBindings attaches the listeners, and each click returns
 * through _internalCallbackOnClick, which maps the source id to a ClickProxy call. mDirtyFlags is
 * guarded by this object's monitor.
 */
package com.syririx.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.live.model.LiveViewModel;
import com.syririx.tongguan.R;

public class LiveFragmentCourseBindingImpl extends LiveFragmentCourseBinding implements com.syririx.live.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry names the bindings slot, 4 to 9, that mapBindings fills with the view of that id;
    // slots 0 to 3 hold the root, tvClassify, tvSort and llTop.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vw_classify, 4);
    sViewsWithIds.put(R.id.vw_top, 5);
    sViewsWithIds.put(R.id.vw_sort, 6);
    sViewsWithIds.put(R.id.rv_content, 7);
    sViewsWithIds.put(R.id.rv_classify, 8);
    sViewsWithIds.put(R.id.rv_sort, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback7;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback6;

  private long mDirtyFlags = -1L;

  public LiveFragmentCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LiveFragmentCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.velnolix.basekt.widget.PullToRefreshRecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[5]
        );
    this.llTop.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvClassify.setTag(null);
    this.tvSort.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.syririx.live.generated.callback.OnClickListener(this, 3);
    mCallback5 = new com.syririx.live.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.syririx.live.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit executeBindings tests before attaching listeners; setClick uses 0x1.
        mDirtyFlags = 0x4L;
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
    // Id 1 goes to setClick and id 2 to setViewModel; any other id returns false.
    if (1 == variableId) {
      setClick((com.syririx.live.fragment.CourseFragment.ClickProxy) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.syririx.live.model.LiveViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClick(@Nullable com.syririx.live.fragment.CourseFragment.ClickProxy Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LiveViewModel ViewModel) {
    // No dirty bit and no rebind, since nothing in executeBindings depends on the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the view updates sets
      // a fresh bit rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After construction the flags are 0x4, so the listeners are set; a later setClick leaves only
    // 0x1, and 0x1 & 0x4 is 0, so nothing is reattached.
    if ((dirtyFlags & 0x4L) != 0) {
        this.llTop.setOnClickListener(mCallback7);
        this.tvClassify.setOnClickListener(mCallback5);
        this.tvSort.setOnClickListener(mCallback6);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.syririx.live.fragment.CourseFragment.ClickProxy click = mClick;
    // A null proxy makes every case a no-op, and an unknown sourceId matches no case.
    boolean clickJavaLangObjectNull = (click) != (null);
    switch(sourceId) {
      case 3: {
        if (clickJavaLangObjectNull) {
          click.hideTop();
        }
        break;
      }
      case 1: {
        if (clickJavaLangObjectNull) {
          // A tap on tvClassify fires mCallback5 with source id 1, so switchTab gets true;
          // tvSort's id 2 passes false.
          click.switchTab(true);
        }
        break;
      }
      case 2: {
        if (clickJavaLangObjectNull) {
          click.switchTab(false);
        }
        break;
      }
    }
  }
}
