/*
 * Each group's routes turn a path and its Param into a RouteManager.Build. DynamicRouteManager
 * keys these objects by getName() and calls routeBuild for the links of that group.
 */
package com.velnolix.common.route

import com.velnolix.common.manager.RouteManager

/**
 * The routes of one path group (the first path segment, getName()).
 */
abstract class RouteDynamic {
    abstract fun route(path: String, param: Param?)

    abstract fun routeBuild(path: String, param: Param?): RouteManager.Build?

    abstract fun getName(): String

    /** A path of the group that has no builder of its own: the path with no parameters. */
    fun defaultRoute(path: String, param: Param?): RouteManager.Build? = RouteManager.getInstance().build(path)
}
