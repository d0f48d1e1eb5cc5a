package com.syririx.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.mine.databinding.MineActivitySettingBindingImpl;
import com.syririx.mine.databinding.MineFragmentUserCenterBindingImpl;
import com.syririx.mine.databinding.MineItemSettingBindingImpl;
import com.syririx.mine.databinding.MineItemUserCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's four layout resource ids to their binding classes, checking each against the
 * root view's tag. Other layouts are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_MINEACTIVITYSETTING = 1;

  private static final int LAYOUT_MINEFRAGMENTUSERCENTER = 2;

  private static final int LAYOUT_MINEITEMSETTING = 3;

  private static final int LAYOUT_MINEITEMUSERCENTER = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.mine_fragment_user_center, LAYOUT_MINEFRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.mine_item_setting, LAYOUT_MINEITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.mine_item_user_center, LAYOUT_MINEITEMUSERCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTUSERCENTER: {
          if ("layout/mine_fragment_user_center_0".equals(tag)) {
            return new MineFragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMSETTING: {
          if ("layout/mine_item_setting_0".equals(tag)) {
            return new MineItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMUSERCENTER: {
          if ("layout/mine_item_user_center_0".equals(tag)) {
            return new MineItemUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_user_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velnolix.basekt.DataBinderMapperImpl());
    result.add(new com.velnolix.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The mine layouts declare no variables, so only id 0 is named.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/mine_activity_setting_0", com.syririx.tongguan.R.layout.mine_activity_setting);
      sKeys.put("layout/mine_fragment_user_center_0", com.syririx.tongguan.R.layout.mine_fragment_user_center);
      sKeys.put("layout/mine_item_setting_0", com.syririx.tongguan.R.layout.mine_item_setting);
      sKeys.put("layout/mine_item_user_center_0", com.syririx.tongguan.R.layout.mine_item_user_center);
    }
  }
}
