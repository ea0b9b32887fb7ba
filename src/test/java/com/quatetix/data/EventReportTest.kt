package com.quatetix.data

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.melrotix.shotshort.common.di.TestApp
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.quatetix.data.config.ReportConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class EventReportTest {

    /** Robolectric's default network lacks NET_CAPABILITY_INTERNET, which DataHandle checks before sending. */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The app's own event channel: ReportManager (set up by AppInitHelper) -> DataHandle -> EventSender. */
    @Test
    fun trackedEventReachesTheReportEndpointWithTheCommonParams() {
        online()
        AppInitHelper.initThirdPartySdks()
        SensorEventReporter.reportDataToBackup("episode_play", mapOf("book_id" to 101, "chapter_id" to 10101))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReportConfig.DEFAULT_FLUSH_INTERVAL))
        val end = System.currentTimeMillis() + 10_000
        while (TestApp.server.events().none { it.asJsonObject["event"].asString == "episode_play" }) {
            check(System.currentTimeMillis() < end) { "no event arrived" }
            Thread.sleep(20)
        }

        val event = TestApp.server.events().last { it.asJsonObject["event"].asString == "episode_play" }.asJsonObject
        assertEquals(10101, event["chapter_id"].asInt)
        assertEquals("5", event["package_id"].asString)
    }
}
