package app.route

/**
 * <pre>
 *     desc   : 通用模块路由
 * </pre>
 */
object CommonRoutes {
    /**
     * Every route in this object starts with this prefix, e.g. "/common/web".
     */
    private const val basePath = "/common"

    //for web view
    const val web = "$basePath/web"



}
