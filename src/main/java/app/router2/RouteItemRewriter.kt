/*
 * RouteItem hook: accepts matches every item and priority is 5 by default; subclasses supply
 * rewrite.
 */
package app.router2

import com.therouter.router.RouteItem

abstract class RouteItemRewriter {
    open val priority: Int = 5

    open fun accepts(routeItem: RouteItem?): Boolean = true

    abstract fun rewrite(routeItem: RouteItem?): RouteItem?
}
