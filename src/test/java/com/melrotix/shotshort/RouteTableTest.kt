/*
 * Gathers every String constant from the app's route objects by reflection and adds the literal
 * paths the code builds. Each path is resolved with matchRouteMap and loaded by class name.
 * Activities are checked through the intent TheRouter creates, and fragments through the instance
 * it builds. A path with no route, or one mapping to neither an Activity nor a Fragment, fails the
 * test with the path in its message.
 */
package com.melrotix.shotshort

import android.app.Activity
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.matchRouteMap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every path the code builds resolves through TheRouter to an existing Activity or Fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RouteTableTest {

    @Test
    fun everyPathTheCodeBuildsResolvesToItsScreen() {
        AppTestSupport.startRouter()
        // Each Kotlin object's INSTANCE field is not a String, so it drops out. get(null) reads
        // the remaining fields as static, which is how const val compiles in an object.
        val constants = listOf(
            app.route.AccountRoutes, app.route.BrowsingRoutes, app.route.CommonRoutes, app.route.HomeRoutes,
            app.route.LoginRoutes, app.route.MainRoutes, app.route.ProfileRoutes, app.route.WatchPlayletRoutes
        ).flatMap { routes ->
            routes.javaClass.declaredFields.filter { it.type == String::class.java && it.name != "basePath" }
                .map { it.isAccessible = true; it.get(null) as String }
        }
        // Services are providers, not screens; mainPath is a bare prefix; nothing builds fragment_my_list (no class).
        val screens = constants.filterNot { "/service_" in it || it.endsWith("/") || it == "/home/fragment_my_list" }
        // Literal paths the code builds (TheRouter.build("...")) that no constant names.
        val paths = screens + listOf("/home/activity_search", "/home/sales_promotion")
        val context = RuntimeEnvironment.getApplication()
        // distinct drops literals that repeat a constant.
        for (path in paths.distinct()) {
            // matchRouteMap returns null for an unknown path, which becomes an error naming the
            // path; Class.forName throws if the class is gone.
            val cls = Class.forName(matchRouteMap(path)?.className ?: error("$path: no route"))
            when {
                Activity::class.java.isAssignableFrom(cls) ->
                    assertEquals(path, cls.name, TheRouter.build(path).createIntent(context).component?.className)
                Fragment::class.java.isAssignableFrom(cls) ->
                    assertTrue(path, cls.isInstance(TheRouter.build(path).createFragment<Fragment>()))
                else -> error("$path -> $cls is no screen")
            }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppTestSupport.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestSupport.stopServer()
    }
}
