/*
 * Defines constant route paths, each under the "/account" prefix.
 */
package app.route

/**
 * <pre>
 *     desc   : 账户模块路由
 * </pre>
 */
object AccountRoutes {
    private const val basePath = "/account"


    const val activityCoinDetail = "$basePath/activity_coin_detail" // 金币明细


    /**
     * Resolves to "/account/service_google_pay".
     */
    const val serviceGooglePay = "$basePath/service_google_pay"

}
