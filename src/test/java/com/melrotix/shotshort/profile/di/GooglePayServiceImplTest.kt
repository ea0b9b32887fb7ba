/*
 * Puts a Google order into Room as one whose report never reached the server, then takes
 * MainActivity through a stop and restart. It checks that GooglePayServiceImpl reports the order:
 * the server records one purchase, credits its coins once and the cached order is removed. The
 * order row is linked to the signed-in user's id, so it must be written after firstRunToMain has
 * created the session.
 */
package com.melrotix.shotshort.profile.di

import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.GoogleOrderBean
import com.melrotix.shotshort.main.ui.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.UserSession

/**
 * An order whose report never reached the server stays in Room (MainViewModel stores it before
 * /app/google/pay); when the user comes back to the app, GooglePayServiceImpl.silentPurchase
 * reports it again, the server credits it once and the cached order is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class GooglePayServiceImplTest {

    @Test
    fun cachedOrderIsReportedAgainWhenTheUserReturns() {
        // The router is started before the app's first run, because the run to MainActivity
        // navigates through it.
        AppTestSupport.startRouter()
        val controller = AppRun.firstRunToMain()
        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        val coins = server.coins(token)

        // The order as MainViewModel keeps it: user id, store id, goods id, source, purchase token.
        val orders = RoomDataBaseManager.instance.getGoogleOrderDao()
        orders.insertOrder(GoogleOrderBean(0, UserSession.getUserInfo()!!.id!!.toInt(), "coins_500", "2", 1, null, null,
            RuntimeEnvironment.getApplication().packageName, "unreported-token-1", "1"))
        // The server has no purchase yet, so any purchase found later came from re-reporting the
        // cached order.
        assertTrue(server.purchases().isEmpty())

        // This lifecycle sequence models the user leaving and coming back, which is the moment the
        // cached order gets reported again.
        controller.pause().stop().restart().start().resume()
        // Both must hold: the server has the purchase, and Room no longer holds an order with this
        // token.
        awaitMain { server.purchases().isNotEmpty() && orders.getOrdersByToken("unreported-token-1").isNullOrEmpty() }
        // single() fails if the order was reported more than once.
        val reported = server.purchases().single()
        assertEquals("unreported-token-1", reported.productToken())
        assertEquals("coins_500", reported.productId())
        assertEquals("2", reported.goodsId())
        // Coins went up by exactly 500, the product's amount, so the order was credited only once.
        assertEquals(coins + 500, server.coins(token))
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
