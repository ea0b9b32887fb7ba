/*
 * Defines constant route paths for the personal center module, each formed as "/profile/" plus a
 * segment.
 */
package app.route

/**
 * <pre>
 *     desc   : 个人中心模块路由
 * </pre>
 */
object ProfileRoutes {
    /**
     * Prefix interpolated into every constant below, so all these routes share one root.
     */
    private const val basePath = "/profile"


    /**
     * Resolves to "/profile/fragment_profile".
     */
    const val fragmentProfile = "$basePath/fragment_profile"

    // 会员充值中心
    const val activityVipRecharge = "$basePath/activity_vip_recharge"

    // 语言列表
    const val activityLanguage = "$basePath/activity_language"

    // 金币商店
    const val activityCoinStore = "$basePath/activity_coin_store"

    // 联系我们
    const val activityContactUs = "$basePath/activity_contact_us"


    // 申请注销账号
    const val applyCancelAccount = "$basePath/apply_cancel_account"

    // 删除账号
    const val deleteAccount = "$basePath/delete_account"
}
