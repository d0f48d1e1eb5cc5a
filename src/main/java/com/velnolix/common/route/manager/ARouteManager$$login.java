/*
 * Routes the "login" group: only "/login/activity/LoginActivity" gets its own build, made from the
 * path alone with param unused, and route navigates with any non-null build that routeBuild
 * returns.
 */
package com.velnolix.common.route.manager;

import com.velnolix.common.manager.RouteManager;
import com.velnolix.common.route.Param;
import com.velnolix.common.route.RouteDynamic;

public class ARouteManager$$login extends RouteDynamic{
  private RouteManager.Build loginLoginActivity(String path, Param param) {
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
    switch (path) {
      case "/login/activity/LoginActivity":
        return loginLoginActivity(path, param);
      default:
        // Every other path is left to the inherited defaultRoute.
        return defaultRoute(path, param);
    }
  }

  @Override
  public String getName() {
    return "login";
  }
}
