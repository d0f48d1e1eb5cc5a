/*
 * Base binding for the stroke-button item layout, holding a title TextView, an icon ImageView and
 * a plain line View that a subclass passes in after lookup. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dynamic_item_stroke_button. Those without a
 * component use DataBindingUtil.getDefaultComponent(), and bind wraps a view already inflated from
 * that layout.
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

public abstract class DynamicItemStrokeButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as ImageView, unlike vwLine, which is a plain View.
     */
    @NonNull
    public final ImageView vwIcon;
    @NonNull
    public final View vwLine;
    /**
     * The parameter order is title, icon, line; the subclass passes slots 3, 1, 2 to match.
     */
    public DynamicItemStrokeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, ImageView vwIcon, View vwLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vwIcon = vwIcon;
        this.vwLine = vwLine;
    }
    @NonNull
    public static DynamicItemStrokeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemStrokeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false uses root only for layout params; true also adds the view to it.
        return ViewDataBinding.<DynamicItemStrokeButtonBinding>inflateInternal(inflater, R.layout.dynamic_item_stroke_button, root, attachToRoot, component);
    }
    @NonNull
    public static DynamicItemStrokeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemStrokeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the view unattached and ignores the XML root's layout params.
        return ViewDataBinding.<DynamicItemStrokeButtonBinding>inflateInternal(inflater, R.layout.dynamic_item_stroke_button, null, false, component);
    }
    public static DynamicItemStrokeButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicItemStrokeButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dynamic_item_stroke_button.
        return (DynamicItemStrokeButtonBinding)bind(component, view, R.layout.dynamic_item_stroke_button);
    }
}
