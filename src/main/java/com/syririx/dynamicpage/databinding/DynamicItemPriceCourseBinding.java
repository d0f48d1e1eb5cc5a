/*
 * Base binding for the price-course item layout, holding eight view references that a subclass
 * passes in after locating them in the inflated tree. Every static inflate method ends in
 * ViewDataBinding.inflateInternal with R.layout.dynamic_item_price_course. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). bind wraps a view that is already
 * inflated in the same way, and callers get the concrete instance back cast to this type.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public abstract class DynamicItemPriceCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNub;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View vwBottom;
    @NonNull
    public final View vwFree;
    @NonNull
    public final View vwNub;
    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * DynamicItemPriceCourseBindingImpl passes 0. The views arrive in this parameter order, not in
     * their id-table order.
     */
    public DynamicItemPriceCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon, TextView tvName, TextView tvNub, TextView tvOldPrice, TextView tvPrice,
        View vwBottom, View vwFree, View vwNub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvNub = tvNub;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.vwBottom = vwBottom;
        this.vwFree = vwFree;
        this.vwNub = vwNub;
    }
    @NonNull
    public static DynamicItemPriceCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemPriceCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return ViewDataBinding.<DynamicItemPriceCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_price_course, root, attachToRoot, component);
    }
    @NonNull
    public static DynamicItemPriceCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemPriceCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the view is not attached and the layout params of the XML root
        // element are not applied.
        return ViewDataBinding.<DynamicItemPriceCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_price_course, null, false, component);
    }
    public static DynamicItemPriceCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicItemPriceCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dynamic_item_price_course instead of inflating a new
        // one; the cast assumes that layout.
        return (DynamicItemPriceCourseBinding)bind(component, view, R.layout.dynamic_item_price_course);
    }
}
