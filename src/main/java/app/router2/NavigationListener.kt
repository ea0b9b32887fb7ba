/*
 * Lets router users observe a navigation's start, its end, the Activity it attaches and its result
 * code by overriding only the hooks they need.
 */
package app.router2

import android.app.Activity
import com.therouter.router.Navigator

/**
 * 路由导航事件监听器，所有回调默认不做任何处理。
 */
open class NavigationListener {

    open fun onNavigationStart(navigator: Navigator) = Unit

    open fun onNavigationEnd(navigator: Navigator) = Unit

    open fun onActivityAttached(navigator: Navigator, activity: Activity) = Unit

    open fun onNavigationResult(navigator: Navigator, resultCode: Int) = Unit
}
