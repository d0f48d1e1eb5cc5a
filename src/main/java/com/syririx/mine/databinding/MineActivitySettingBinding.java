/*
 * Gives typed access to the views of the settings-screen layout and creates them in one of two
 * ways: inflating a new tree from a LayoutInflater, or binding to a view that is already inflated.
 * The non-deprecated overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones. Those reach ViewDataBinding.inflateInternal or bind with
 * R.layout.mine_activity_setting. That layout id is what makes the data binding runtime build a
 * MineActivitySettingBindingImpl, which fills the two final view fields.
 */
package com.syririx.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syririx.tongguan.R;

/**
 * Binding for the mine_activity_setting layout. It exposes the settings list and the log-out
 * button, and the layout declares no variables.
 */
public abstract class MineActivitySettingBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass maps, and never reassigned.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLoginOut;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  public MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, TextView tvLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvLoginOut = tvLoginOut;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters for the tree's root view.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed through to the binding; the overloads without it pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  /**
   * Reuses an existing view tree, such as one set by setContentView, instead of inflating a second
   * copy.
   */
  public static MineActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // mine_activity_setting.
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
