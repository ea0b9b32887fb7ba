/*
 * Hands a RouteItem to the implementer through onRoute.
 */
package app.router2

import com.therouter.router.RouteItem

interface RouteCallback {
  fun onRoute(routeItem: RouteItem)
}
