/*
 * Shared by the app-level tests. startServer and stopServer bracket a test class, saving and
 * restoring the base-URL system property around a BackendServer. startRouter launches TheRouter's
 * content provider and waits until its route map is complete. awaitMain pumps the main looper
 * frame by frame, and views flattens a view tree for lookups.
 */
package com.melrotix.shotshort

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import com.therouter.InnerTheRouterContentProvider
import com.therouter.TheRouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.io.File
import java.time.Duration

/**
 * What the system does for the app in a test: the stand-in backend the app's base-URL setting points at (started
 * before Robolectric creates App), TheRouter's manifest provider (Robolectric starts none), and a main looper that
 * runs like a real one while a test waits.
 */
object AppTestSupport {
    /**
     * Only startServer and stopServer change it; tests read it for the base URL and server-side
     * data.
     */
    var server: BackendServer? = null
        private set
    /**
     * A null value here means the property was unset before the run, so stopServer clears it
     * rather than restoring it.
     */
    private var previousBaseUrl: String? = null

    /** Call from a @BeforeClass: runs before Robolectric creates App, so Retrofit sees the stand-in's URL. */
    fun startServer(): BackendServer {
        previousBaseUrl = System.getProperty(AppConfig.KEY_API_BASE_URL)
        return BackendServer.start().also {
            server = it
            AppConfig.setApiBaseUrl(it.baseUrl())
        }
    }

    /** Call from an @AfterClass. */
    fun stopServer() {
        server?.stop()
        server = null
        previousBaseUrl?.let { System.setProperty(AppConfig.KEY_API_BASE_URL, it) }
            ?: System.clearProperty(AppConfig.KEY_API_BASE_URL)
    }

    /** The route map's last path: once it resolves, TheRouter's loader thread has added every route. */
    private val lastRoute: String by lazy {
        // Captures each "path" value in the route map file and keeps the last one. The relative
        // path resolves against the working directory, and last() throws if the file holds no
        // path.
        Regex("\"path\"\\s*:\\s*\"([^\"]+)\"").findAll(File("src/main/assets/therouter/routeMap.json").readText())
            .last().groupValues[1]
    }

    /** Starts TheRouter as its manifest provider would and waits for its whole route map (read while it is still
     * being filled, the map may throw ConcurrentModificationException). */
    fun startRouter() {
        // The second argument is the authority under which the provider is registered.
        Robolectric.setupContentProvider(
            InnerTheRouterContentProvider::class.java,
            "com.melrotix.shotshort.therouter.TheRouteContentProvider"
        )
        // runCatching turns the exception thrown while the map is still being filled into false,
        // so the loop keeps pumping.
        awaitMain { runCatching { TheRouter.isRouterPath(lastRoute) }.getOrDefault(false) }
    }

    /** Runs the main looper a frame at a time (posted work, animations, layout, network replies) until [done]. */
    fun awaitMain(timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass advances the looper clock by one 16 ms frame, then sleeps 10 ms so
            // background threads can post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /** The view and all its descendants. */
    fun views(view: View?): List<View> = when (view) {
        null -> emptyList()
        is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
