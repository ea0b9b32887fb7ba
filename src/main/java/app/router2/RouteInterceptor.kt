package app.router2

import com.therouter.router.RouteItem

/**
 * 路由拦截器接口。
 */
interface RouteInterceptor {

    /**
     * @param routeItem 当前待处理的路由项，不可为空；
     * @param callback 拦截结果回调接口。
     */
    fun intercept(routeItem: RouteItem, callback: RouteCallback)

}
