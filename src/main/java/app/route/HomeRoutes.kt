/*
 * Defines constant route paths for the home module, each formed by appending a segment to the
 * private "/home" prefix, and inlined at compile time wherever it is used.
 */
package app.route

/**
 * <pre>
 *     desc   : 首页模块路由
 * </pre>
 */
object HomeRoutes {
    /**
     * Shared prefix: changing it changes every route in this object.
     */
    private const val basePath = "/home"

    /**
     * Resolves to "/home/fragment_home".
     */
    const val fragmentHome = "$basePath/fragment_home"

    const val fragmentLibrary = "$basePath/fragment_library"

    const val fragmentReward = "$basePath/fragment_reward"

    const val fragmentDiscover = "$basePath/fragment_discover"

    const val fragmentMyList = "$basePath/fragment_my_list"

    // 服务

    // 观看记录服务
    const val serviceWatchRecord = "$basePath/service_watch_record"

    // 我的收藏列表
    const val activityCollection = "$basePath/activity_collection"

    // 我的历史记录
    const val activityHistory = "$basePath/activity_history"

    // 我的点赞记录
    const val activityLike = "$basePath/activity_like"

    // 我的剧单库
    const val activityLibrary = "$basePath/activity_library"



}
