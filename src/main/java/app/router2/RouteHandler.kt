/*
 * Returns a value of the caller-chosen type T, or null, for a type, target and item.
 */
package app.router2

interface RouteHandler {
    fun <T> handle(type: String?, target: Any?, item: com.therouter.router.AutowiredItem?): T?
}
