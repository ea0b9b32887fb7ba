package com.melrotix.shotshort.main.ui

import android.content.Intent
import android.net.Uri
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A shotshort:// link, resolved by the manifest's intent filter to SchemeActivity, opens the route its path names. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SchemeActivityTest {

    @Test
    fun schemeLinkOpensTheRouteOfItsPath() {
        AppTestSupport.startRouter()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shotshort://open/profile/activity_coin_store"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The category matches how a browser sends such a link, so the resolve check covers that
        // case of the manifest filter.
        val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SchemeActivity::class.java.name, resolved.name)

        // setClassName pins the intent to the resolved activity while keeping its data URI, which
        // SchemeActivity reads to pick the route.
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link.setClassName(app, resolved.name)).setup().get()
        var next: Intent? = null
        // Any started activity ends the wait; the assert after it names the one it has to be.
        awaitMain { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(CoinStoreActivity::class.java.name, next!!.component!!.className)
        assertTrue(scheme.isFinishing)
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
