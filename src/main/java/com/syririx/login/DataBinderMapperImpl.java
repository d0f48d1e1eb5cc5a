package com.syririx.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syririx.login.databinding.LoginActivityLoginBindingImpl;
import com.syririx.login.databinding.LoginActivityLoginCenterBindingImpl;
import com.syririx.login.databinding.LoginActivityResetPasswordBindingImpl;
import com.syririx.login.databinding.LoginActivityStartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's four layouts to their binding classes, checking each root view's tag. Other
 * layouts are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, since SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_LOGINACTIVITYLOGIN = 1;

  private static final int LAYOUT_LOGINACTIVITYLOGINCENTER = 2;

  private static final int LAYOUT_LOGINACTIVITYRESETPASSWORD = 3;

  private static final int LAYOUT_LOGINACTIVITYSTART = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.login_activity_login_center, LAYOUT_LOGINACTIVITYLOGINCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.login_activity_reset_password, LAYOUT_LOGINACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syririx.tongguan.R.layout.login_activity_start, LAYOUT_LOGINACTIVITYSTART);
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
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYLOGINCENTER: {
          if ("layout/login_activity_login_center_0".equals(tag)) {
            return new LoginActivityLoginCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYRESETPASSWORD: {
          if ("layout/login_activity_reset_password_0".equals(tag)) {
            return new LoginActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSTART: {
          if ("layout/login_activity_start_0".equals(tag)) {
            return new LoginActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_start is invalid. Received: " + tag);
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

  /**
   * The ids the Impls pass to setVariable and notifyPropertyChanged: 1 click, 2 viewModel.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/login_activity_login_0", com.syririx.tongguan.R.layout.login_activity_login);
      sKeys.put("layout/login_activity_login_center_0", com.syririx.tongguan.R.layout.login_activity_login_center);
      sKeys.put("layout/login_activity_reset_password_0", com.syririx.tongguan.R.layout.login_activity_reset_password);
      sKeys.put("layout/login_activity_start_0", com.syririx.tongguan.R.layout.login_activity_start);
    }
  }
}
