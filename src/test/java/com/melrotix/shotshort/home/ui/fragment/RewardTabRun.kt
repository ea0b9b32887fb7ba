/*
 * Holds the reward tab steps shared by several tests. open() marks the device online, runs the
 * first start into MainActivity, keeps the controller in main, clicks the tab and returns
 * RewardFragment. Row finds a daily-list row again each time it is asked, by its title view id and
 * title prefix, because the RecyclerView can recycle or rebind it. Every Row lookup scrolls the
 * list first, so even title() and button() can move it.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.MainActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The reward tab's shared steps: the tab opened from MainActivity, and a row of its daily task list. */
object RewardTabRun {
    /**
     * Assigned by open(). Reading it earlier throws, and only this object can set it.
     */
    lateinit var main: ActivityController<MainActivity>
        private set

    /** Signs in as a guest through the start, then opens MainActivity's reward tab. */
    fun open(): Fragment {
        AppTestSupport.startRouter()
        // The device is online, as the system reports it (Robolectric reports no capabilities).
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The capabilities are attached to the current active network: internet, carried over
        // Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        main = AppRun.firstRunToMain()
        // Clicking layout_tab_history is what brings RewardFragment into the fragment manager
        // searched below.
        main.get().findViewById<View>(com.melrotix.shotshort.main.R.id.layout_tab_history)!!.performClick()
        // `single` fails if there is no RewardFragment or more than one.
        return main.get().supportFragmentManager.fragments.single { it is RewardFragment }
    }

    /** A row of the daily task list (below the check-in strip and novice tasks), found by the start of its title. */
    class Row(private val reward: Fragment, private val titleId: Int, private val prefix: String) {
        /**
         * Scrolls to the second-to-last adapter position only when the list holds more than one
         * item. With no adapter or one item, it searches the children as they are.
         */
        private fun titleView(): TextView? {
            val list = reward.requireView().findViewById<RecyclerView>(R.id.task_recyclerview)!!
            list.adapter?.itemCount?.takeIf { it > 1 }?.let { list.scrollToPosition(it - 2) } // the daily list's place
            return views(list).filterIsInstance<TextView>()
                .firstOrNull { it.id == titleId && it.isShown && it.text.toString().startsWith(prefix) }
        }

        /**
         * Null when no matching row is on screen.
         */
        fun title() = titleView()?.text?.toString()

        /**
         * The button lives in the row's container two parents above the title. The result is null
         * when the title is not found.
         */
        fun button(): TextView? = (titleView()?.parent?.parent as View?)?.findViewById(R.id.btn_get)

        /**
         * Takes a string resource id and clicks only once the row's button shows that label.
         */
        fun tap(label: Int) {
            // The first wait makes sure the expected state has arrived before time is advanced.
            awaitMain { button()?.text?.toString() == reward.getString(label) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // past the button's repeat guard
            // the list may have been bound again meanwhile: tap the row as it stands now
            awaitMain { button()?.text?.toString() == reward.getString(label) }
            (titleView()!!.parent.parent as View).findViewById<View>(R.id.ll_btn_layout)!!.performClick()
        }
    }
}
