/*
 * Checks the app's own event reporting under Robolectric against the test app's backend server.
 * Before each test, the shadowed connectivity service is made to report a Wi-Fi network with
 * internet access, and then the SDKs are initialised. Each test queues events and then advances
 * the loopers by hand, so that scheduled flushes and blocking sends run. It then reads back what
 * the server received.
 */
package com.quatetix.data

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.config.AppConfig
import com.melrotix.shotshort.common.di.TestApp
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.quatetix.data.config.ReportConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The app's own event channel: ReportManager (set up by AppInitHelper) -> DataHandle -> EventSender. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class EventReportTest {

    /** Robolectric's default network lacks NET_CAPABILITY_INTERNET, which DataHandle checks before sending. */
    @Before
    fun onlineAndStarted() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are bound to the currently active network, so a lookup of the active
        // network's capabilities returns Wi-Fi with internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppInitHelper.initThirdPartySdks()
    }

    /** Runs what the report worker threads have due now (each send is a blocking POST). */
    private fun idleWorkers() =
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idle() }

    /**
     * Filters every event the test server has logged by its "event" field and keeps all matches,
     * so the count checks below see each copy.
     */
    private fun received(name: String) = TestApp.server.events().map { it.asJsonObject }.filter { it["event"].asString == name }

    @Test
    fun trackedEventReachesTheReportEndpointWithTheCommonParams() {
        SensorEventReporter.reportDataToBackup("episode_play", mapOf("book_id" to 101, "chapter_id" to 10101))
        // Advancing the main looper by one default flush interval makes a flush scheduled for that
        // delay due. The idleWorkers() call after it then runs the work queued on the worker
        // threads, where the send happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReportConfig.DEFAULT_FLUSH_INTERVAL))
        idleWorkers()

        // single() fails on zero matching events and on more than one, so it also catches a double
        // send.
        val event = received("episode_play").single()
        assertEquals(10101, event["chapter_id"].asInt)
        // package_id was not passed with the event, so finding it shows that the common params
        // were merged in.
        assertEquals("5", event["package_id"].asString)
    }

    @Test
    fun eventsOfAFailedSendAreKeptForTheNextOne() {
        val app = RuntimeEnvironment.getApplication()
        // Port 1 on the loopback address makes the send fail without reaching the test server.
        val unreachable = ReportConfig.Builder().setUrl("http://127.0.0.1:1/app/event/report").build()
        val offline = DataHandle("retry", app, unreachable)
        offline.addEvent(JSONObject().put("event", "kept_after_failure"))
        offline.triggerSend()
        idleWorkers()
        assertTrue(received("kept_after_failure").isEmpty())

        val url = AppConfig.getSensorsUrl() + "/app/event/report"
        // A new handle with the same name "retry" and the real URL adds nothing itself. The test
        // still expects exactly one copy of the kept event, so the failed send must have stored it
        // under that name, neither lost nor doubled.
        DataHandle("retry", app, ReportConfig.Builder().setUrl(url).build()).triggerSend()
        idleWorkers()
        assertEquals(1, received("kept_after_failure").size)
    }
}
