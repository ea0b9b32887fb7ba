/*
 * Walks the app from a first start to the contact screen and checks the two intents its policy
 * rows send. The test goes through AppRun to MainActivity, opens the Profile tab, waits for the
 * contact row to show, and clicks it. nextStarted then takes each intent the application recorded,
 * one per click, so the order of the two checks follows the order of the clicks. The companion
 * starts the test server once before the class and stops it after, so every test here shares it.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.content.Intent
import android.view.View
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.base.CommonWebActivity
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Contact us from the Profile tab: its privacy and agreement entries ask the web wrapper for their pages. The pages
 * are on an outside host, so only the request to the wrapper is checked; the wrapper is not started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ContactUsActivityTest {

    /**
     * Polls the main looper until the application has recorded a started activity, then returns
     * that intent. Each call consumes one recorded intent, so the second call sees only what the
     * second click started.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        awaitMain { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun privacyAndAgreementAskTheWebWrapperForTheirPages() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        // The Profile fragment builds its view after the tab click, so the contact row is awaited
        // before it is clicked.
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.ll_contact)?.isShown == true } }
        main.findViewById<View>(R.id.ll_contact)!!.performClick()
        val contact = AppRun.started(ContactUsActivity::class.java).get()

        contact.findViewById<View>(R.id.tv_privacy)!!.performClick()
        var web = nextStarted()
        // Only the target class name and the extras are compared; the pageTitle extra must equal
        // the string resource, not a fixed text.
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals(contact.getString(R.string.privacy_policy_title), web.getStringExtra("pageTitle"))
        assertEquals("https://www.app-provider.example/privacy.html", web.getStringExtra("webUrl"))

        contact.findViewById<View>(R.id.tv_software_license)!!.performClick()
        web = nextStarted()
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals(contact.getString(R.string.user_agreement_title), web.getStringExtra("pageTitle"))
        assertEquals("https://www.app-provider.example/service_clause_android/", web.getStringExtra("webUrl"))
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
