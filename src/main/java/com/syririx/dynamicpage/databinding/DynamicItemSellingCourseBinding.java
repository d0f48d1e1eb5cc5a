/*
 * Base binding for the selling-course item layout, exposing an icon ImageView and three TextViews
 * that a subclass supplies after finding them in the inflated tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dynamic_item_selling_course. Overloads without a
 * component first take DataBindingUtil.getDefaultComponent(). bind wraps an existing view the same
 * way and casts the result to this type.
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

public abstract class DynamicItemSellingCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSelling;
    /**
     * The argument order is icon, content, name, selling, matching the field list; the subclass's
     * id slots follow a different order.
     */
    public DynamicItemSellingCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon, TextView tvContent, TextView tvName, TextView tvSelling) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvSelling = tvSelling;
    }
    @NonNull
    public static DynamicItemSellingCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemSellingCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.<DynamicItemSellingCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_selling_course, root, attachToRoot, component);
    }
    @NonNull
    public static DynamicItemSellingCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemSellingCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflate: the result is unattached and the root element's layout params are
        // not applied.
        return ViewDataBinding.<DynamicItemSellingCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_selling_course, null, false, component);
    }
    public static DynamicItemSellingCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicItemSellingCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from dynamic_item_selling_course.
        return (DynamicItemSellingCourseBinding)bind(component, view, R.layout.dynamic_item_selling_course);
    }
}
