/*
 * Base binding for a layout whose only referenced view is a RecyclerView named recycleCourse. The
 * inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.dynamic_item_recycleview. When no component is given they substitute
 * DataBindingUtil.getDefaultComponent(), and bind wraps a view that was already inflated.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syririx.tongguan.R;

public abstract class DynamicItemRecycleviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleCourse;
    /**
     * The RecyclerView comes from the subclass constructor, which takes it from the inflated tree.
     */
    public DynamicItemRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleCourse = recycleCourse;
    }
    @NonNull
    public static DynamicItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the new view is
        // added to it.
        return ViewDataBinding.<DynamicItemRecycleviewBinding>inflateInternal(inflater, R.layout.dynamic_item_recycleview, root, attachToRoot, component);
    }
    @NonNull
    public static DynamicItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is not attached, and the XML root's layout params are dropped.
        return ViewDataBinding.<DynamicItemRecycleviewBinding>inflateInternal(inflater, R.layout.dynamic_item_recycleview, null, false, component);
    }
    public static DynamicItemRecycleviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicItemRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view inflated from dynamic_item_recycleview instead of inflating a new one.
        return (DynamicItemRecycleviewBinding)bind(component, view, R.layout.dynamic_item_recycleview);
    }
}
