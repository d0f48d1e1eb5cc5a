/*
 * Fills in the course-details binding. It maps the layout's views into a 21-slot array, records
 * what changed as bits in mDirtyFlags (0x1 course value, 0x2 click, 0x4 view model, 0x8 full
 * rebind), and applies those changes in executeBindings. setClick and setViewModel set their bit
 * and request a rebind. The course LiveData is registered as local field 0, so each new value sets
 * 0x1. The first pass wires a text watcher on tvName and four click listeners whose ids 1 to 4
 * come back through _internalCallbackOnClick to the ClickProxy. Edits to tvName are written back
 * into the course title by the inverse listener.
 */
package com.syririx.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velnolix.basekt.widget.PullToRefreshRecyclerView;
import com.velnolix.common.bean.Course;
import com.velnolix.common.view.leftslide.CustomLinearLayout;
import com.syririx.live.activity.CourseDetailsActivity;
import com.syririx.live.bean.VideoNode;
import com.syririx.live.generated.callback.OnClickListener;
import com.syririx.live.model.CourseDetailViewModel;
import com.syririx.live.view.jiaozi.AGVideo;
import com.syririx.tongguan.R;

public class LiveActivityCourseDetailsBindingImpl extends LiveActivityCourseDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 20 are views found by resource id. Slots 0 to 5 (root, tab texts, name and
        // the two action texts) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.vw_line, 7);
        sViewsWithIds.put(R.id.vw_line_top, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_old_price, 11);
        sViewsWithIds.put(R.id.vw_nub, 12);
        sViewsWithIds.put(R.id.tv_nub, 13);
        sViewsWithIds.put(R.id.vw_line_title, 14);
        sViewsWithIds.put(R.id.vw_synopsis, 15);
        sViewsWithIds.put(R.id.tv_synopsis, 16);
        sViewsWithIds.put(R.id.tv_synopsis_value, 17);
        sViewsWithIds.put(R.id.tv_synopsis_empty, 18);
        sViewsWithIds.put(R.id.rv_content, 19);
        sViewsWithIds.put(R.id.cv_bottom, 20);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.course.getValue().title
            String textString = TextViewBindingAdapter.getTextString(tvName);
            // Each link is null-checked in turn; if the view model, its LiveData or the current
            // course is missing, the edited text is dropped.
            CourseDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Course> viewModelCourseLiveData = viewModel.getCourseLiveData();
                if (viewModelCourseLiveData != null) {
                    Course viewModelCourse = viewModelCourseLiveData.getValue();
                    if (viewModelCourse != null) {
                        viewModelCourse.setTitle(textString);
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set, and invalidateAll in the constructor then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LiveActivityCourseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one for each index from 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LiveActivityCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the course LiveData, tracked as local field id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (CustomLinearLayout) bindings[0]
            , (CardView) bindings[20]
            , (PullToRefreshRecyclerView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (AGVideo) bindings[6]
            , (View) bindings[7]
            , (View) bindings[14]
            , (View) bindings[8]
            , (View) bindings[12]
            , (View) bindings[15]
            );
        // Clearing the tags left by the layout keeps these views from being mapped again as
        // binding roots.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvOne.setTag(null);
        this.tvTabOne.setTag(null);
        this.tvTabTwo.setTag(null);
        this.tvTwo.setTag(null);
        setRootTag(root);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on: 1 for tvTabOne, 2 for tvTabTwo, 3 for tvOne and 4 for tvTwo.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the 0x8 bit so the first executeBindings attaches the listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, but 0x8 alone still passes the 0xd test
                // in executeBindings, so the title is rebound along with the listeners.
                mDirtyFlags = 0x8L;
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
        // 1: click, 2: viewModel
        if (1 == variableId) {
            setClick((CourseDetailsActivity.ClickProxy) variable);
        }
        else if (2 == variableId) {
            setViewModel((CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable CourseDetailsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new click proxy
            // triggers no view work; clicks read mClick at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CourseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the course LiveData registered in executeBindings, is observed; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourse((MutableLiveData<Course>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourse(MutableLiveData<Course> ViewModelCourse, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // updating is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCourseTitle = null;
        CourseDetailViewModel viewModel = mViewModel;
        Course viewModelCourse = null;
        LiveData<Course> viewModelCourseLiveData = null;

        // 0xd is 0x1, 0x4 and 0x8 combined. For example, setViewModel leaves 0x4, and 0x4 & 0xd is
        // 4, so the title is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.course
                    viewModelCourseLiveData = viewModel.getCourseLiveData();
                }
                // Moves the field-0 observer to the current LiveData, or drops it when the view
                // model or its LiveData is null, so only the current course's changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelCourseLiveData);


                if (viewModelCourseLiveData != null) {
                    // read viewModel.course.getValue()
                    viewModelCourse = viewModelCourseLiveData.getValue();
                }


                if (viewModelCourse != null) {
                    // read viewModel.course.getValue().title
                    viewModelCourseTitle = viewModelCourse.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // If any link in the chain is null, the title stays null and the text is set from
            // null.
            TextViewBindingAdapter.setText(this.tvName, viewModelCourseTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, because the listeners are fixed objects that never need
            // rewiring.
            TextViewBindingAdapter.setTextWatcher(this.tvName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
            this.tvOne.setOnClickListener(mCallback3);
            this.tvTabOne.setOnClickListener(mCallback1);
            this.tvTabTwo.setOnClickListener(mCallback2);
            this.tvTwo.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                CourseDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.setTabSelected(true);
                }
                break;
            }
            case 2: {
                CourseDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.setTabSelected(false);
                }
                break;
            }
            case 3: {
                CourseDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.toggleDownloadMode();
                }
                break;
            }
            case 4: {
                CourseDetailsActivity.ClickProxy click = mClick;
                // The click does nothing when no proxy is set or the adapter holds no nodes.
                if (click != null && !click.getActivity().nodeAdapter.getData().isEmpty()) {
                    CourseDetailsActivity clickActivity = click.getActivity();
                    // In download mode, this requests download authorisation by vid for each
                    // checked VideoNode whose download status is 0, then leaves download mode;
                    // otherwise it plays the selected video.
                    if (clickActivity.downloadMode) {
                        // request downloads for every checked video that is not downloaded yet
                        for (BaseNode node : clickActivity.nodeAdapter.getData()) {
                            if (node instanceof VideoNode) {
                                VideoNode videoNode = (VideoNode) node;
                                if (videoNode.getVideo().getDownloadStatus() == 0 && videoNode.getChecked()) {
                                    click.getActivity().getMViewModel()
                                            .getDownloadAuth(videoNode.getVideo().getVid());
                                }
                            }
                        }
                        // Runs after the loop, so every request is sent before download mode is
                        // switched off.
                        click.toggleDownloadMode();
                    } else {
                        click.playSelectedVideo();
                    }
                }
                break;
            }
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.course
    flag 1 (0x2L): click
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
    flag mapping end*/
