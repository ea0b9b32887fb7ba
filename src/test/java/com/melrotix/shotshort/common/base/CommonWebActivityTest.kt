/*
 * Starts TheRouter, runs the first-run flow through AppRun to MainActivity, opens the Profile tab
 * and clicks its feedback entry. It then takes the CommonWebActivity that was started and checks
 * three things: its intent extras against the backend's base URL and the localized title, the URL
 * the WebView loaded, and the platform header sent with the load.
 */
package com.melrotix.shotshort.common.base

import android.view.View
import android.webkit.WebView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A web page as the app opens it (/common/web with webUrl and pageTitle): the Profile tab's FAQ
 * entry, whose page lives under the backend's base url, loads in the WebView wrapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class CommonWebActivityTest {

    @Test
    fun faqEntryOpensItsPageInTheWebView() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        // The profile fragment is added asynchronously, so the test waits until its feedback row
        // is shown before clicking it.
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.ll_feedback)?.isShown == true } }
        main.findViewById<View>(R.id.ll_feedback)!!.performClick()
        val web = AppRun.started(CommonWebActivity::class.java).get()

        // The page URL is built as base URL plus "faq", which assumes the base URL ends with a
        // slash.
        val page = AppTestSupport.server!!.baseUrl() + "faq"
        assertEquals(page, web.intent.getStringExtra("webUrl"))
        // The title is compared with the resource string, so the check holds in any locale.
        assertEquals(web.getString(R.string.profile_feedback), web.intent.getStringExtra("pageTitle"))
        val webView = views(web.window.decorView).filterIsInstance<WebView>().single()
        // The load may be posted, so the test waits until the shadow WebView records a URL.
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // These are the extra headers passed alongside the URL in loadUrl.
        assertEquals("android", shadowOf(webView).lastAdditionalHttpHeaders["platform"])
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
