/*
 * Defines constant route paths, each under the "/browsing" prefix.
 */
package app.route

/**
 * <pre>
 *     desc   : 浏览模块路由
 * </pre>
 */
object BrowsingRoutes {
    private const val basePath = "/browsing"


    const val fragmentShort = "$basePath/fragment_short"


    /**
     * Expands at compile time to "/browsing/service_create_promotion".
     */
    const val serviceCreatePromotion = "$basePath/service_create_promotion"


}
