/*
 * Maps this module's layout resource ids and root-view tags to the binding classes built for them,
 * and back again. getDataBinder turns an R.layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout before constructing the matching binding. getLayoutId goes the other way, from a
 * tag string to the resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All shared state is held in static tables filled by static initializers; the
 * shown code only reads them afterward, and collectDependencies lists three further mappers.
 */
package com.syririx.dynamicpage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.dynamicpage.databinding.DynamicActivityHomeBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicActivityMainBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicActivityWebBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicCustomDayBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicDialogAcertisingBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicFragmentMainBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItem435200ImageBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemBackBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemBannerBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemCourseBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemDayContentBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemHon2HeaderBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemHonCourseBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemImageBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemNetErrorBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemPriceCourseBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemRecycleviewBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemSellingCourseBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemStrokeButtonBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemTableImageBarBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemTitleBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicItemVerImageTextBindingImpl;
import com.syririx.dynamicpage.databinding.DynamicLayoutAdapterHonBtnsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means touching four places that must agree: a LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and the tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 23 with no gaps or repeats. Zero is deliberately left unused,
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not one
   * of this module's layouts".
   */
  private static final int LAYOUT_DYNAMICACTIVITYHOME = 1;

  private static final int LAYOUT_DYNAMICACTIVITYMAIN = 2;

  private static final int LAYOUT_DYNAMICACTIVITYWEB = 3;

  private static final int LAYOUT_DYNAMICCUSTOMDAY = 4;

  private static final int LAYOUT_DYNAMICDIALOGACERTISING = 5;

  private static final int LAYOUT_DYNAMICFRAGMENTMAIN = 6;

  private static final int LAYOUT_DYNAMICITEM435200IMAGE = 7;

  private static final int LAYOUT_DYNAMICITEMBACK = 8;

  private static final int LAYOUT_DYNAMICITEMBANNER = 9;

  private static final int LAYOUT_DYNAMICITEMCOURSE = 10;

  private static final int LAYOUT_DYNAMICITEMDAYCONTENT = 11;

  private static final int LAYOUT_DYNAMICITEMHON2HEADER = 12;

  private static final int LAYOUT_DYNAMICITEMHONCOURSE = 13;

  private static final int LAYOUT_DYNAMICITEMIMAGE = 14;

  private static final int LAYOUT_DYNAMICITEMNETERROR = 15;

  private static final int LAYOUT_DYNAMICITEMPRICECOURSE = 16;

  private static final int LAYOUT_DYNAMICITEMRECYCLEVIEW = 17;

  private static final int LAYOUT_DYNAMICITEMSELLINGCOURSE = 18;

  private static final int LAYOUT_DYNAMICITEMSTROKEBUTTON = 19;

  private static final int LAYOUT_DYNAMICITEMTABLEIMAGEBAR = 20;

  private static final int LAYOUT_DYNAMICITEMTITLE = 21;

  private static final int LAYOUT_DYNAMICITEMVERIMAGETEXT = 22;

  private static final int LAYOUT_DYNAMICLAYOUTADAPTERHONBTNS = 23;

  /**
   * Keys are resource ids from R.layout and values are the local indexes above. The capacity of 23
   * equals the number of entries put in the static block. The field is public and mutable, yet the
   * shown code only reads it after initialization.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Insertion order does not matter, since lookups are by key. Each resource id appears once, so
    // no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_activity_home, LAYOUT_DYNAMICACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_activity_main, LAYOUT_DYNAMICACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_activity_web, LAYOUT_DYNAMICACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_custom_day, LAYOUT_DYNAMICCUSTOMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_dialog_acertising, LAYOUT_DYNAMICDIALOGACERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_fragment_main, LAYOUT_DYNAMICFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_435_200_image, LAYOUT_DYNAMICITEM435200IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_back, LAYOUT_DYNAMICITEMBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_banner, LAYOUT_DYNAMICITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_course, LAYOUT_DYNAMICITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_day_content, LAYOUT_DYNAMICITEMDAYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_hon2_header, LAYOUT_DYNAMICITEMHON2HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_hon_course, LAYOUT_DYNAMICITEMHONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_image, LAYOUT_DYNAMICITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_net_error, LAYOUT_DYNAMICITEMNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_price_course, LAYOUT_DYNAMICITEMPRICECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_recycleview, LAYOUT_DYNAMICITEMRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_selling_course, LAYOUT_DYNAMICITEMSELLINGCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_stroke_button, LAYOUT_DYNAMICITEMSTROKEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_table_image_bar, LAYOUT_DYNAMICITEMTABLEIMAGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_title, LAYOUT_DYNAMICITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_ver_image_text, LAYOUT_DYNAMICITEMVERIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_layout_adapter_hon_btns, LAYOUT_DYNAMICLAYOUTADAPTERHONBTNS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not know yields 0, so the test below skips the switch and the method
    // returns null. For example, R.layout.dynamic_item_title yields 21, which selects the
    // LAYOUT_DYNAMICITEMTITLE case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view belonging to another module's layout is
      // never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException rather than
        // returning null. Callers therefore see a missing tag as an error, not as "unsupported".
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DYNAMICACTIVITYHOME: {
          // Calling equals on the constant string means a tag that is not a String, or a tag for a
          // different layout, never matches. Either case falls through to the
          // IllegalArgumentException, whose message includes the received tag. Every case below
          // follows this same check-then-construct pattern with its own expected string.
          if ("layout/dynamic_activity_home_0".equals(tag)) {
            return new DynamicActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICACTIVITYMAIN: {
          if ("layout/dynamic_activity_main_0".equals(tag)) {
            return new DynamicActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICACTIVITYWEB: {
          if ("layout/dynamic_activity_web_0".equals(tag)) {
            return new DynamicActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICCUSTOMDAY: {
          if ("layout/dynamic_custom_day_0".equals(tag)) {
            return new DynamicCustomDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_custom_day is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICDIALOGACERTISING: {
          if ("layout/dynamic_dialog_acertising_0".equals(tag)) {
            return new DynamicDialogAcertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_acertising is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFRAGMENTMAIN: {
          if ("layout/dynamic_fragment_main_0".equals(tag)) {
            return new DynamicFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEM435200IMAGE: {
          if ("layout/dynamic_item_435_200_image_0".equals(tag)) {
            return new DynamicItem435200ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_435_200_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMBACK: {
          if ("layout/dynamic_item_back_0".equals(tag)) {
            return new DynamicItemBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMBANNER: {
          if ("layout/dynamic_item_banner_0".equals(tag)) {
            return new DynamicItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMCOURSE: {
          if ("layout/dynamic_item_course_0".equals(tag)) {
            return new DynamicItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMDAYCONTENT: {
          if ("layout/dynamic_item_day_content_0".equals(tag)) {
            return new DynamicItemDayContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_day_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMHON2HEADER: {
          if ("layout/dynamic_item_hon2_header_0".equals(tag)) {
            return new DynamicItemHon2HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_hon2_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMHONCOURSE: {
          if ("layout/dynamic_item_hon_course_0".equals(tag)) {
            return new DynamicItemHonCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_hon_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMIMAGE: {
          if ("layout/dynamic_item_image_0".equals(tag)) {
            return new DynamicItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMNETERROR: {
          if ("layout/dynamic_item_net_error_0".equals(tag)) {
            return new DynamicItemNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_net_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMPRICECOURSE: {
          if ("layout/dynamic_item_price_course_0".equals(tag)) {
            return new DynamicItemPriceCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_price_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMRECYCLEVIEW: {
          if ("layout/dynamic_item_recycleview_0".equals(tag)) {
            return new DynamicItemRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMSELLINGCOURSE: {
          if ("layout/dynamic_item_selling_course_0".equals(tag)) {
            return new DynamicItemSellingCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_selling_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMSTROKEBUTTON: {
          if ("layout/dynamic_item_stroke_button_0".equals(tag)) {
            return new DynamicItemStrokeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_stroke_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMTABLEIMAGEBAR: {
          if ("layout/dynamic_item_table_image_bar_0".equals(tag)) {
            return new DynamicItemTableImageBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_table_image_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMTITLE: {
          if ("layout/dynamic_item_title_0".equals(tag)) {
            return new DynamicItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICITEMVERIMAGETEXT: {
          if ("layout/dynamic_item_ver_image_text_0".equals(tag)) {
            return new DynamicItemVerImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_ver_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICLAYOUTADAPTERHONBTNS: {
          if ("layout/dynamic_layout_adapter_hon_btns_0".equals(tag)) {
            return new DynamicLayoutAdapterHonBtnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_layout_adapter_hon_btns is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP. The switch itself always
    // returns or throws for indexes 1 to 23.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // No case here builds a binding from several views. A known id with a tagged first view
    // therefore still ends in null; this branch's only visible effect is the exception when the
    // first view's tag is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers can test a single value.
    if (tag == null) {
      return 0;
    }
    // The map returns null for strings it does not hold. The ternary converts that to 0 before
    // unboxing, so an unknown tag cannot cause a NullPointerException. For example,
    // "layout/dynamic_item_back_0" returns R.layout.dynamic_item_back.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is present, mapping to "_all". Any other id gets null from SparseArray.get,
    // and the method passes that null straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Each mapper is a fresh instance per call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list order is the order in which the three mappers are added here. Nothing in this class
    // reads the list after returning it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velnolix.basekt.DataBinderMapperImpl());
    result.add(new com.velnolix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a static nested class, it is
   * initialized on first access to sKeys, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Entry 0 is the only one, so convertBrIdToString can name exactly one id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact string a case compares
   * against, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's
   * index. It is loaded on first access to sKeys, which happens in getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 23 equals the entry count. HashMap resizes by load factor, so this
     * sizing does not cap the number of keys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // A key that differs by even one character from the string in the matching switch case
      // breaks the round trip. getLayoutId would return a resource id whose getDataBinder call
      // then rejects the same tag.
      sKeys.put("layout/dynamic_activity_home_0", R.layout.dynamic_activity_home);
      sKeys.put("layout/dynamic_activity_main_0", R.layout.dynamic_activity_main);
      sKeys.put("layout/dynamic_activity_web_0", R.layout.dynamic_activity_web);
      sKeys.put("layout/dynamic_custom_day_0", R.layout.dynamic_custom_day);
      sKeys.put("layout/dynamic_dialog_acertising_0", R.layout.dynamic_dialog_acertising);
      sKeys.put("layout/dynamic_fragment_main_0", R.layout.dynamic_fragment_main);
      sKeys.put("layout/dynamic_item_435_200_image_0", R.layout.dynamic_item_435_200_image);
      sKeys.put("layout/dynamic_item_back_0", R.layout.dynamic_item_back);
      sKeys.put("layout/dynamic_item_banner_0", R.layout.dynamic_item_banner);
      sKeys.put("layout/dynamic_item_course_0", R.layout.dynamic_item_course);
      sKeys.put("layout/dynamic_item_day_content_0", R.layout.dynamic_item_day_content);
      sKeys.put("layout/dynamic_item_hon2_header_0", R.layout.dynamic_item_hon2_header);
      sKeys.put("layout/dynamic_item_hon_course_0", R.layout.dynamic_item_hon_course);
      sKeys.put("layout/dynamic_item_image_0", R.layout.dynamic_item_image);
      sKeys.put("layout/dynamic_item_net_error_0", R.layout.dynamic_item_net_error);
      sKeys.put("layout/dynamic_item_price_course_0", R.layout.dynamic_item_price_course);
      sKeys.put("layout/dynamic_item_recycleview_0", R.layout.dynamic_item_recycleview);
      sKeys.put("layout/dynamic_item_selling_course_0", R.layout.dynamic_item_selling_course);
      sKeys.put("layout/dynamic_item_stroke_button_0", R.layout.dynamic_item_stroke_button);
      sKeys.put("layout/dynamic_item_table_image_bar_0", R.layout.dynamic_item_table_image_bar);
      sKeys.put("layout/dynamic_item_title_0", R.layout.dynamic_item_title);
      sKeys.put("layout/dynamic_item_ver_image_text_0", R.layout.dynamic_item_ver_image_text);
      // This entry closes the table with the 23rd layout, matching the highest local index,
      // LAYOUT_DYNAMICLAYOUTADAPTERHONBTNS.
      sKeys.put("layout/dynamic_layout_adapter_hon_btns_0", R.layout.dynamic_layout_adapter_hon_btns);
    }
  }
}
