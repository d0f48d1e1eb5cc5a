/*
 * Turns paths of the "dynamicpage" group into RouteManager builds: routeBuild switches on the
 * exact path to one private builder per page, and route navigates with the result when it is not
 * null. Builders that need an argument return null when it is missing, so route then does nothing,
 * and unmatched paths go to the inherited defaultRoute.
 */
package com.velnolix.common.route.manager;

import com.velnolix.common.manager.RouteManager;
import com.velnolix.common.route.Param;
import com.velnolix.common.route.RouteDynamic;

public class ARouteManager$$dynamicpage extends RouteDynamic {
  private RouteManager.Build dynamicpageDynamicHomeActivity(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  private RouteManager.Build dynamicpageDynamicActivity(String path, Param param) {
    // DynamicActivity needs a pageId; without one, no build is made.
    if (param == null || param.pageId == null) {
      return null;
    }
    RouteManager.Build build = RouteManager.Companion.getInstance().build(path);
    build.withParams("pageId", param.pageId);
    return build;
  }

  private RouteManager.Build dynamicpageDynamicFragment(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  private RouteManager.Build dynamicpageWebActivity(String path, Param param) {
    // Only myUrl is required; title is passed along even when it is null.
    if (param == null || param.myUrl == null) {
      return null;
    }
    RouteManager.Build build = RouteManager.Companion.getInstance().build(path);
    build.withParams("myUrl", param.myUrl, "title", param.title);
    return build;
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
    // Matching is exact, and a null path makes the String switch throw NullPointerException.
    switch (path) {
      case "/dynamicpage/activity/DynamicHomeActivity":
        return dynamicpageDynamicHomeActivity(path, param);
      case "/dynamicpage/activity/DynamicActivity":
        return dynamicpageDynamicActivity(path, param);
      case "/dynamicpage/fragment/DynamicFragment":
        return dynamicpageDynamicFragment(path, param);
      case "/dynamicpage/activity/WebActivity":
        return dynamicpageWebActivity(path, param);
      default:
        return defaultRoute(path, param);
    }
  }

  @Override
  public String getName() {
    return "dynamicpage";
  }
}
