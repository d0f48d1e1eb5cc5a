/*
 * Routes the "mine" group: "/mine/activity/SettingActivity" and
 * "/mine/fragment/UserCenterFragment" each get a build made from the path alone, ignoring param,
 * and route navigates only when routeBuild returns a non-null build.
 */
package com.velnolix.common.route.manager;

import com.velnolix.common.manager.RouteManager;
import com.velnolix.common.route.Param;
import com.velnolix.common.route.RouteDynamic;

public class ARouteManager$$mine extends RouteDynamic {
  private RouteManager.Build mineSettingActivity(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  private RouteManager.Build mineUserCenterFragment(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  @Override
  public void route(String path, Param param) {
    RouteManager.Build build = routeBuild(path, param);
    if (build != null) {
      build.navigate();
    }
  }

  @Override
  public RouteManager.Build routeBuild(String path, Param param) {
    // Paths must match exactly; anything else, such as one with a trailing slash, goes to
    // defaultRoute, and a null path throws NullPointerException.
    switch (path) {
      case "/mine/activity/SettingActivity":
        return mineSettingActivity(path, param);
      case "/mine/fragment/UserCenterFragment":
        return mineUserCenterFragment(path, param);
      default:
        return defaultRoute(path, param);
    }
  }

  @Override
  public String getName() {
    return "mine";
  }
}
