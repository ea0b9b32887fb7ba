/*
 * Checks a server-driven recommend popup shown when leaving the For You tab. Pop 5 is offered
 * before the first run; the test then switches to the short tab and waits for
 * ChargeDialogManager's forYou entry before pressing Back. The EpisodeRecommendDialogFragment must
 * hold dramas 103, 105 and 106 and show 103's seed.json name. It must also be reported as shown,
 * and Play now must start the player for 103.
 */
package com.melrotix.shotshort.main.ui

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.ui.dialog.EpisodeRecommendDialogFragment
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.youth.banner.Banner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession

/**
 * A recommend popup (type 1) the server offers for leaving the For You tab: shown on Back with the
 * server's dramas, reported, and its play button opens the player with the drama shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ServerRecommendPopupTest {

    @Test
    fun serverRecommendPopupShowsItsDramasAndPlayNowOpensThePlayer() {
        AppTestSupport.startRouter()
        val server = AppTestSupport.server!!
        server.offerPop("5")
        val main = AppRun.firstRunToMain().get()
        // The popup belongs to the For You tab, so main leaves home before Back is pressed.
        main.findViewById<View>(R.id.layout_tab_short)!!.performClick()
        awaitMain { ChargeDialogManager.dismissedDialogs["forYou"] != null }

        main.onBackPressed()
        awaitMain { main.supportFragmentManager.findFragmentByTag("EpisodeRecommend")?.view != null }
        val popup = main.supportFragmentManager.findFragmentByTag("EpisodeRecommend") as EpisodeRecommendDialogFragment
        val view = popup.requireView()
        // The bookId-to-bookName map comes from seed.json, so the expected title follows the seed.
        val names = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader()).asJsonObject
            .getAsJsonArray("dramas").map { it.asJsonObject }.associate { it.get("bookId").asInt to it.get("bookName").asString }
        val banner = view.findViewById<Banner<EpisodeBean, *>>(R.id.banner)!!
        // Real items are read through realCount and getRealData and compared sorted, so the order
        // the server sends does not matter.
        assertEquals(listOf("103", "105", "106"), (0 until banner.realCount).map { (banner.adapter.getRealData(it) as EpisodeBean).bookId }.sorted())
        // 103 is expected on screen because it is the drama Play now opens below.
        awaitMain { view.findViewById<TextView>(R.id.tv_book_name)!!.text.toString() == names[103] }
        awaitMain { server.popsShown(UserSession.getTokenInfo()!!.accessToken!!) == setOf("5") }

        view.findViewById<View>(R.id.ll_play_now)!!.performClick()
        // generateSequence drains the queue until nextStartedActivity returns null; single then
        // picks the one intent with a nonzero bookId and fails if none or several carry one.
        val player = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
            .single { it.getIntExtra("bookId", 0) != 0 }
        assertEquals(103, player.getIntExtra("bookId", 0))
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
