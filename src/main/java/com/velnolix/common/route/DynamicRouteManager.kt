package com.velnolix.common.route

import android.app.Application
import android.net.Uri
import com.velnolix.common.manager.RouteManager

/**
 * Opens the links of dynamic pages ("syririx://host/<group>/...", "/<group>/..." or http) through the
 * RouteDynamic of the link's group, with the link's query in its Param.
 */
class DynamicRouteManager private constructor(private val routes: Map<String, RouteDynamic>) {

    /** The route for url, or null when the url is empty or its group's required parameters are missing. */
    fun build(url: String?, param: Param? = null): RouteManager.Build? {
        if (url.isNullOrBlank()) return null
        val routeParam = param ?: Param()
        if (url.startsWith("http")) {
            routeParam.myUrl = url
            return routes[WEB_GROUP]?.routeBuild(WEB_PATH, routeParam)
        }
        routeParam.fillFromUrl(url)
        val path = Uri.parse(url).path ?: return null
        val group = path.split('/').getOrNull(1)
        // null from the group's routes (a required parameter missing) stays null: nothing opens
        val routeDynamic = routes[group] ?: return RouteManager.getInstance().build(path)
        return routeDynamic.routeBuild(path, routeParam)
    }

    fun route(url: String?, param: Param?) {
        build(url, param)?.navigate()
    }

    companion object {
        private const val WEB_GROUP = "dynamicpage"
        private const val WEB_PATH = "/dynamicpage/activity/WebActivity"
        private const val ROUTES = "com.velnolix.common.route.manager.ARouteManager$$"
        private val GROUPS = arrayOf("dynamicpage", "live", "login", "mine")

        var isInit = false
        lateinit var application: Application

        /** Null until initRoutes has run. */
        var instance: DynamicRouteManager? = null
            private set

        /** Registers the RouteDynamic of every group that is in this build. */
        fun initRoutes() {
            instance = DynamicRouteManager(GROUPS.mapNotNull { group ->
                runCatching { Class.forName(ROUTES + group).getDeclaredConstructor().newInstance() as RouteDynamic }
                    .getOrNull()
            }.associateBy { it.getName() })
        }
    }
}
