/*
 * Binding holder for the live_activity_course_details layout. It exposes each id'd view as a final
 * field, and it holds two bindable variables, a ClickProxy and a CourseDetailViewModel, which a
 * concrete subclass turns into view updates and click handling. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or the base bind with this layout's
 * resource id, using DataBindingUtil's default component when none is given.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.basekt.widget.PullToRefreshRecyclerView;
import com.velnolix.common.view.leftslide.CustomLinearLayout;
import com.syririx.live.activity.CourseDetailsActivity;
import com.syririx.live.model.CourseDetailViewModel;
import com.syririx.live.view.jiaozi.AGVideo;
import com.syririx.tongguan.R;

public abstract class LiveActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CustomLinearLayout clRoot;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final PullToRefreshRecyclerView rvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNub;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvSynopsisEmpty;

  @NonNull
  public final TextView tvSynopsisValue;

  @NonNull
  public final TextView tvTabOne;

  @NonNull
  public final TextView tvTabTwo;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final AGVideo videoView;

  @NonNull
  public final View vwLine;

  @NonNull
  public final View vwLineTitle;

  @NonNull
  public final View vwLineTop;

  @NonNull
  public final View vwNub;

  @NonNull
  public final View vwSynopsis;

  /**
   * Read by the subclass each time a bound view is clicked, so replacing it takes effect on the
   * next click. It stays null until setClick is called.
   */
  @Bindable
  public CourseDetailsActivity.ClickProxy mClick;

  /**
   * Source of the course LiveData whose title the subclass shows in tvName.
   */
  @Bindable
  public CourseDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; its concrete
   * constructor passes 1.
   */
  public LiveActivityCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, CustomLinearLayout clRoot, CardView cvBottom,
      PullToRefreshRecyclerView rvContent, TextView tvName, TextView tvNub, TextView tvOldPrice,
      TextView tvOne, TextView tvPrice, TextView tvSynopsis, TextView tvSynopsisEmpty,
      TextView tvSynopsisValue, TextView tvTabOne, TextView tvTabTwo, TextView tvTwo,
      AGVideo videoView, View vwLine, View vwLineTitle, View vwLineTop, View vwNub,
      View vwSynopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.cvBottom = cvBottom;
    this.rvContent = rvContent;
    this.tvName = tvName;
    this.tvNub = tvNub;
    this.tvOldPrice = tvOldPrice;
    this.tvOne = tvOne;
    this.tvPrice = tvPrice;
    this.tvSynopsis = tvSynopsis;
    this.tvSynopsisEmpty = tvSynopsisEmpty;
    this.tvSynopsisValue = tvSynopsisValue;
    this.tvTabOne = tvTabOne;
    this.tvTabTwo = tvTabTwo;
    this.tvTwo = tvTwo;
    this.videoView = videoView;
    this.vwLine = vwLine;
    this.vwLineTitle = vwLineTitle;
    this.vwLineTop = vwLineTop;
    this.vwNub = vwNub;
    this.vwSynopsis = vwSynopsis;
  }

  /**
   * The subclass implements both setters to store the value, mark it dirty and request a rebind,
   * so assigning the fields directly would skip the view update.
   */
  public abstract void setClick(@Nullable CourseDetailsActivity.ClickProxy click);

  public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

  @Nullable
  public CourseDetailsActivity.ClickProxy getClick() {
    return mClick;
  }

  @Nullable
  public CourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // view is left unattached.
    return ViewDataBinding.<LiveActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.live_activity_course_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<LiveActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.live_activity_course_details, null, false, component);
  }

  public static LiveActivityCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveActivityCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from live_activity_course_details.
    return (LiveActivityCourseDetailsBinding)bind(component, view, R.layout.live_activity_course_details);
  }
}
