package app.route

/**
 * <pre>
 *     desc   : 登录模块路由
 * </pre>
 */
object LoginRoutes {
    /**
     * Each route is const, so it stays a compile-time string, e.g. "/login/activity_login".
     */
    private const val basePath = "/login"

    // 登录页
    const val activityLogin = "$basePath/activity_login"


    // 服务
    // 获取用户信息
    const val serviceUserInfo = "$basePath/service_user_info"

}
