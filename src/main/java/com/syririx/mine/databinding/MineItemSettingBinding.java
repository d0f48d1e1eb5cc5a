/*
 * Gives typed access to one settings-list row, its name label and its right-hand text. A list
 * adapter can inflate a fresh row with a parent and attachToRoot false, or bind an existing row
 * view. Each overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.mine_item_setting. The default component is supplied when none is given. The runtime
 * then builds MineItemSettingBindingImpl, which sets both final fields from the mapped views.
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

import com.syririx.tongguan.R;

/**
 * Binding for the mine_item_setting layout. It exposes one settings row: its label and right-hand
 * value, and the layout declares no variables.
 */
public abstract class MineItemSettingBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the binding never swaps in another view.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  public MineItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  /**
   * A RecyclerView adapter would pass the parent with attachToRoot false, so the row gets list
   * layout parameters but is not added twice.
   */
  @NonNull
  public static MineItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the row root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static MineItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this overload and its two-argument twin name the layout resource; the rest delegate here.
   */
  @Deprecated
  @NonNull
  public static MineItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemSettingBinding>inflateInternal(inflater, R.layout.mine_item_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemSettingBinding>inflateInternal(inflater, R.layout.mine_item_setting, null, false, component);
  }

  /**
   * Binds a row view that already exists instead of inflating a new one.
   */
  public static MineItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // mine_item_setting.
    return (MineItemSettingBinding)bind(component, view, R.layout.mine_item_setting);
  }
}
