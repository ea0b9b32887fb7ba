package com.melrotix.shotshort

import android.os.Looper
import androidx.fragment.app.Fragment
import app.config.AppConfig
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.main.ui.PrivacyConfirmDialog
import com.melrotix.shotshort.main.ui.SplashActivity
import com.therouter.InnerTheRouterContentProvider
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/**
 * The app as the manifest starts it (App, its Hilt component, TheRouter), from the launcher on a
 * first run against the stand-in backend: the consent shows; agreeing signs in as a guest and
 * leads to MainActivity, whose tab fragments come from their routes.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunShowsConsentThenGuestLoginLeadsToMainWithItsTabs() {
        // Robolectric does not start manifest providers: start TheRouter's as the system would.
        Robolectric.setupContentProvider(
            InnerTheRouterContentProvider::class.java,
            "com.melrotix.shotshort.therouter.TheRouteContentProvider"
        )
        awaitMain { TheRouter.isRouterPath("/main/activity_main") }
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitMain { splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog")?.view != null }
        val consent = splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog") as PrivacyConfirmDialog
        val agree = consent.requireView().findViewById<android.view.View>(
            com.melrotix.shotshort.main.R.id.btn_agree
        )
        agree!!.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        awaitMain { next = app.nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        awaitMain { main.supportFragmentManager.fragments.size >= 4 }
        val tabs = main.supportFragmentManager.fragments.map { it.javaClass.name }
        for (route in listOf("/home/fragment_discover", "/browsing/fragment_short", "/home/fragment_reward", "/profile/fragment_profile")) {
            val cls = TheRouter.build(route).createFragment<Fragment>()!!.javaClass.name
            assertTrue("$route -> $cls not among $tabs", cls in tabs)
        }
        // TODO: Discover feed showing the server's dramas (home's Discover view model is not in the build yet).
        assertNotNull(main)
    }

    private fun awaitMain(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    companion object {
        private var server: BackendServer? = null

        /** Runs before Robolectric creates App, so BaseApplication and Retrofit see the stand-in's URL. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start()
            AppConfig.setApiBaseUrl(server!!.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
