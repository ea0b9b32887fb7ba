/*
 * Path hook: accepts matches every path and priority is 5 by default; subclasses supply rewrite.
 */
package app.router2

abstract class PathInterceptor {
    open val priority: Int = 5

    open fun accepts(path: String?): Boolean = true

    abstract fun rewrite(path: String?): String?
}
