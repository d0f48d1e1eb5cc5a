/*
 * Turns paths of the "live" group into RouteManager builds: routeBuild picks a private builder by
 * exact path, and route navigates only when that builder returns a build. Most pages take no
 * arguments and ignore param; CourseListActivity forwards projectKey and CourseDetailsActivity
 * requires vid. Paths outside the switch go to the inherited defaultRoute.
 */
package com.velnolix.common.route.manager;

import com.velnolix.common.manager.RouteManager;
import com.velnolix.common.route.Param;
import com.velnolix.common.route.RouteDynamic;

public class ARouteManager$$live extends RouteDynamic {

  private RouteManager.Build liveMyCourseActivity(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  private RouteManager.Build liveCourseListActivity(String path, Param param) {
    RouteManager.Build build = RouteManager.Companion.getInstance().build(path);
    // projectKey is passed through even when null, as it is without a param.
    build.withParams("projectKey", param == null ? null : param.projectKey);
    return build;
  }

  private RouteManager.Build liveCourseDetailsActivity(String path, Param param) {
    // Without a vid the detail page is not opened: null goes back and route skips navigate.
    if (param == null || param.vid == null) {
      return null;
    }
    RouteManager.Build build = RouteManager.Companion.getInstance().build(path);
    build.withParams("vid", param.vid);
    return build;
  }

  private RouteManager.Build liveVideoPlayActivity(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  private RouteManager.Build liveCourseFragment(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  private RouteManager.Build liveDownloadFragment(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  /**
   * "/live/service" is built the same way as the pages, from the path alone with no arguments.
   */
  private RouteManager.Build liveservice(String path, Param param) {
    return RouteManager.Companion.getInstance().build(path);
  }

  @Override
  public void route(String path, Param param) {
    // A null build means no navigation happens and no error is raised.
    RouteManager.Build build = routeBuild(path, param);
    if (build != null) {
      build.navigate();
    }
  }

  @Override
  public RouteManager.Build routeBuild(String path, Param param) {
    // A null path throws NullPointerException here, before any builder runs.
    switch (path) {
      case "/live/activity/MyCourseActivity":
        return liveMyCourseActivity(path, param);
      case "/live/activity/CourseListActivity":
        return liveCourseListActivity(path, param);
      case "/live/activity/CourseDetailsActivity":
        return liveCourseDetailsActivity(path, param);
      case "/live/activity/VideoPlayActivity":
        return liveVideoPlayActivity(path, param);
      case "/live/fragment/CourseFragment":
        return liveCourseFragment(path, param);
      case "/live/fragment/DownloadFragment":
        return liveDownloadFragment(path, param);
      case "/live/service":
        return liveservice(path, param);
      default:
        return defaultRoute(path, param);
    }
  }

  @Override
  public String getName() {
    return "live";
  }
}
