/*
 * Boots the real App from the manifest, with the backend started at class level before Robolectric
 * creates it. The test starts TheRouter, builds SplashActivity and waits for the consent dialog,
 * then presses agree. It takes the intent the splash started and builds MainActivity from it.
 * Finally it checks four things against TheRouter, Hilt, UserSession and seed.json: the tab
 * fragments, the view models, the guest session and the Discover banner.
 */
package com.melrotix.shotshort

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.fragment.DiscoverFragment
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.main.ui.PrivacyConfirmDialog
import com.melrotix.shotshort.main.ui.SplashActivity
import com.therouter.TheRouter
import com.youth.banner.Banner
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import session.UserSession

/**
 * The app as the manifest starts it (App, its Hilt component, TheRouter), from the launcher on a
 * first run against the stand-in backend: the consent shows; agreeing signs in as a guest and
 * leads to MainActivity, whose tab fragments come from their routes, with the Discover feed showing
 * the server's dramas.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class AppStartTest {

    @Test
    fun firstRunShowsConsentThenGuestLoginLeadsToMainWithItsTabs() {
        // Robolectric does not start manifest providers: start TheRouter's as the system would.
        AppTestSupport.startRouter()
        // Confirms the manifest's application class is running here, not a test Application.
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is added asynchronously, and requireView would throw before its view exists,
        // so the test waits for the view first.
        awaitMain { splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog")?.view != null }
        val consent = splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog") as PrivacyConfirmDialog
        assertTrue(consent.requireDialog().isShowing)
        val agree = consent.requireView().findViewById<View>(
            com.melrotix.shotshort.main.R.id.btn_agree
        )
        agree!!.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity pops Robolectric's queue of started intents, so it is read once into
        // next and not queried again.
        awaitMain { next = app.nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        // Robolectric only records the start, so MainActivity is built here from the recorded
        // intent, extras included.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // At least four fragments means every tab has been added; other fragments may also be
        // present.
        awaitMain { main.supportFragmentManager.fragments.size >= 4 }
        val tabs = main.supportFragmentManager.fragments.map { it.javaClass.name }
        for (route in listOf("/home/fragment_discover", "/browsing/fragment_short", "/home/fragment_reward", "/profile/fragment_profile")) {
            // A fresh fragment is built from each route and only its class name is compared, which
            // checks that the route maps to the class the activity actually hosts.
            val cls = TheRouter.build(route).createFragment<Fragment>()!!.javaClass.name
            assertTrue("$route -> $cls not among $tabs", cls in tabs)
        }
        // The component's nine view models come through Hilt's factory (key set + map).
        for (name in listOf(
            "home.viewmodel.ConnectionViewModel", "home.viewmodel.HomeViewModel", "login.viewmodel.LoginViewModel",
            "main.viewmodel.MainViewModel", "playet.viewmodel.PlayletRechargeViewModel", "playet.viewmodel.PlayletViewModel",
            "profile.viewmodel.ProfileViewModel", "profile.viewmodel.SettingViewModel", "recommend.viewmodel.ShortRecommendViewModel"
        )) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName("com.melrotix.shotshort.$name") as Class<ViewModel>
            // ViewModelProvider throws if Hilt's factory cannot create the class, and isInstance
            // confirms the type it returned.
            assertTrue(name, cls.isInstance(ViewModelProvider(main)[cls]))
        }

        // Signed in as a guest with the server's token; the user info came from the server.
        assertTrue(UserSession.isGuest())
        awaitMain { UserSession.getUserInfo() != null }
        // The backend's coin count for this access token must equal the amount in the user info
        // the app fetched.
        assertEquals(AppTestSupport.server!!.coins(UserSession.getTokenInfo()!!.accessToken!!), UserSession.getUserInfo()!!.amount)

        // The Discover tab shows the server's dramas.
        val dramas = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("dramas").map { it.asJsonObject.get("bookName").asString }
        val discover = main.supportFragmentManager.fragments.single { it is DiscoverFragment }
        // Its first screen is the banner of featured dramas (covers, no text).
        awaitMain { views(discover.view).any { it is Banner<*, *> && it.isShown && it.realCount > 0 } }
        val banner = views(discover.view).filterIsInstance<Banner<*, *>>().single()
        // Each banner item is cast to DiscoverItemData, so any other item type throws
        // ClassCastException here.
        val featured = (0 until banner.realCount).map { (banner.adapter.getRealData(it) as DiscoverItemData).bookName }
        // isNotEmpty guards against containsAll passing trivially on an empty list.
        assertTrue("$featured not from $dramas", featured.isNotEmpty() && dramas.containsAll(featured))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Class-level, so the base URL is in place before the application and its network
            // objects are built for this test.
            AppTestSupport.startServer()
        }

        /**
         * Stops the backend and puts the base-URL property back to its earlier state for later
         * test classes.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestSupport.stopServer()
    }
}
