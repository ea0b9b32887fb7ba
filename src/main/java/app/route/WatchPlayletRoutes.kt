package app.route

/**
 * <pre>
 *     desc   : 观看剧单模块路由
 * </pre>
 */
object WatchPlayletRoutes {
    /**
     * Keeps serviceWatchRecord apart from the same-named route in HomeRoutes.
     */
    private const val basePath = "/watchplaylet"

    // 观看剧单
    const val main = "$basePath/main"

    // 服务
    // 观看记录服务
    const val serviceWatchRecord = "$basePath/service_watch_record"

}
