/*
 * Maps layout resource ids and view tags to binding classes for twelve layouts in the live module.
 * A static table turns each resource id into a local number from 1 to 12. getDataBinder switches
 * on that number, checks the root view's tag against the layout's expected tag string, and builds
 * the matching binding. getLayoutId runs the other way, from tag string to resource id, and
 * convertBrIdToString turns a small binding id into its name. Layouts outside these tables give
 * null or 0 here.
 */
package com.syririx.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.live.databinding.LiveActivityCourseDetailsBindingImpl;
import com.syririx.live.databinding.LiveActivityCourseListBindingImpl;
import com.syririx.live.databinding.LiveActivityMyCourseBindingImpl;
import com.syririx.live.databinding.LiveActivityVideoPlayBindingImpl;
import com.syririx.live.databinding.LiveFragmentCourseBindingImpl;
import com.syririx.live.databinding.LiveFragmentDownloadBindingImpl;
import com.syririx.live.databinding.LiveItemClassifyBindingImpl;
import com.syririx.live.databinding.LiveItemCourseBindingImpl;
import com.syririx.live.databinding.LiveItemDownloadedBindingImpl;
import com.syririx.live.databinding.LiveItemDownloadingBindingImpl;
import com.syririx.live.databinding.LiveItemPlayerVideoBindingImpl;
import com.syririx.live.databinding.LiveItemVideoEpisodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables filled once when this class and its nested classes load, and
 * instances hold no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean the layout is not handled here.
   */
  private static final int LAYOUT_LIVEACTIVITYCOURSEDETAILS = 1;

  private static final int LAYOUT_LIVEACTIVITYCOURSELIST = 2;

  private static final int LAYOUT_LIVEACTIVITYMYCOURSE = 3;

  private static final int LAYOUT_LIVEACTIVITYVIDEOPLAY = 4;

  private static final int LAYOUT_LIVEFRAGMENTCOURSE = 5;

  private static final int LAYOUT_LIVEFRAGMENTDOWNLOAD = 6;

  private static final int LAYOUT_LIVEITEMCLASSIFY = 7;

  private static final int LAYOUT_LIVEITEMCOURSE = 8;

  private static final int LAYOUT_LIVEITEMDOWNLOADED = 9;

  private static final int LAYOUT_LIVEITEMDOWNLOADING = 10;

  private static final int LAYOUT_LIVEITEMPLAYERVIDEO = 11;

  private static final int LAYOUT_LIVEITEMVIDEOEPISODE = 12;

  /**
   * Keyed by layout resource id and valued by the local numbers above, with one entry per layout,
   * twelve in all, matching its initial capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Filled once at class load, before any lookup; a layout left out of this table falls through
    // to null in getDataBinder even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_activity_course_details, LAYOUT_LIVEACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_activity_course_list, LAYOUT_LIVEACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_activity_my_course, LAYOUT_LIVEACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_activity_video_play, LAYOUT_LIVEACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_fragment_course, LAYOUT_LIVEFRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_fragment_download, LAYOUT_LIVEFRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_item_classify, LAYOUT_LIVEITEMCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_item_course, LAYOUT_LIVEITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_item_downloaded, LAYOUT_LIVEITEMDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_item_downloading, LAYOUT_LIVEITEMDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_item_player_video, LAYOUT_LIVEITEMPLAYERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.live_item_video_episode, LAYOUT_LIVEITEMVIDEOEPISODE);
  }

  /**
   * Resolves a single root view to its binding. Example: with the resource id of live_item_course
   * the lookup yields 8, the LAYOUT_LIVEITEMCOURSE case runs, and a root tagged
   * layout/live_item_course_0 gets a LiveItemCourseBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the resource id is unknown here, so the method skips the switch and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For every known layout, an untagged view fails here before any layout case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVEACTIVITYCOURSEDETAILS: {
          // equals is called on the constant string, so a tag that is not a String, or that names
          // another layout or suffix, never matches, and the case throws instead of returning.
          if ("layout/live_activity_course_details_0".equals(tag)) {
            return new LiveActivityCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEACTIVITYCOURSELIST: {
          if ("layout/live_activity_course_list_0".equals(tag)) {
            return new LiveActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEACTIVITYMYCOURSE: {
          if ("layout/live_activity_my_course_0".equals(tag)) {
            return new LiveActivityMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEACTIVITYVIDEOPLAY: {
          if ("layout/live_activity_video_play_0".equals(tag)) {
            return new LiveActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENTCOURSE: {
          if ("layout/live_fragment_course_0".equals(tag)) {
            return new LiveFragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENTDOWNLOAD: {
          if ("layout/live_fragment_download_0".equals(tag)) {
            return new LiveFragmentDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment_download is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMCLASSIFY: {
          if ("layout/live_item_classify_0".equals(tag)) {
            return new LiveItemClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMCOURSE: {
          if ("layout/live_item_course_0".equals(tag)) {
            return new LiveItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMDOWNLOADED: {
          if ("layout/live_item_downloaded_0".equals(tag)) {
            return new LiveItemDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMDOWNLOADING: {
          if ("layout/live_item_downloading_0".equals(tag)) {
            return new LiveItemDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMPLAYERVIDEO: {
          if ("layout/live_item_player_video_0".equals(tag)) {
            return new LiveItemPlayerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_player_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMVIDEOEPISODE: {
          if ("layout/live_item_video_episode_0".equals(tag)) {
            return new LiveItemVideoEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_video_episode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table, because every known id either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Array form for roots made of several views. It returns null when the array is null or empty,
   * and otherwise also returns null for every layout. It throws only when the layout is known and
   * its first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its layout resource id through InnerLayoutIdLookup, giving 0 for a
   * null tag or for one not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing safe from a NullPointerException, since HashMap.get returns
    // null for an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding id in InnerBrLookup; any id other than 0, 1 or 2 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list holding new mapper instances on each call; capacity 4 leaves one slot
   * beyond the three entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The binding framework also consults the three mappers below for the
    // layouts this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velnolix.basekt.DataBinderMapperImpl());
    result.add(new com.velnolix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table that convertBrIdToString reads, mapping binding ids 0 to 2 to their names; it is filled
   * when the nested class first loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the exact tag string a root view must
   * carry, mapped to its layout resource id. getLayoutId and getDataBinder agree only while this
   * map and the switch list the same tags.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/live_activity_course_details_0", com.syririx.tongguan.R.layout.live_activity_course_details);
      sKeys.put("layout/live_activity_course_list_0", com.syririx.tongguan.R.layout.live_activity_course_list);
      sKeys.put("layout/live_activity_my_course_0", com.syririx.tongguan.R.layout.live_activity_my_course);
      sKeys.put("layout/live_activity_video_play_0", com.syririx.tongguan.R.layout.live_activity_video_play);
      sKeys.put("layout/live_fragment_course_0", com.syririx.tongguan.R.layout.live_fragment_course);
      sKeys.put("layout/live_fragment_download_0", com.syririx.tongguan.R.layout.live_fragment_download);
      sKeys.put("layout/live_item_classify_0", com.syririx.tongguan.R.layout.live_item_classify);
      sKeys.put("layout/live_item_course_0", com.syririx.tongguan.R.layout.live_item_course);
      sKeys.put("layout/live_item_downloaded_0", com.syririx.tongguan.R.layout.live_item_downloaded);
      sKeys.put("layout/live_item_downloading_0", com.syririx.tongguan.R.layout.live_item_downloading);
      sKeys.put("layout/live_item_player_video_0", com.syririx.tongguan.R.layout.live_item_player_video);
      sKeys.put("layout/live_item_video_episode_0", com.syririx.tongguan.R.layout.live_item_video_episode);
    }
  }
}
