package app.route

/**
 * <pre>
 *     desc   : 主模块路由
 * </pre>
 */
object MainRoutes {
    /**
     * Also yields mainPath "/main/", which every other route here starts with.
     */
    private const val basePath = "/main"

    // 主页面
    const val activityMain = "$basePath/activity_main"

    // 闪屏页
    const val activitySplash = "$basePath/activity_splash"

    // 打开app方式
    const val activityScheme = "$basePath/activity_scheme"

    // 根目录
    const val mainPath = "$basePath/"

}
