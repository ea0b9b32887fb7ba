/*
 * Checks the Profile tab of a guest after a first start against the test server. Coins and bonus
 * are asked from the server for the session's token, and the id line must be the profile_id text
 * followed by the user id. Only the coin text is awaited. The bonus, id and login rows are read at
 * once after it, so they are expected to be filled by then.
 */
package com.melrotix.shotshort.profile.ui.fragment

import android.view.View
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** The Profile tab as a guest sees it after the first start. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ProfileFragmentTest {

    @Test
    fun profileTabShowsTheGuestIdAndTheServersBalance() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        // single fails if the fragment manager holds no ProfileFragment or more than one.
        val profile = main.supportFragmentManager.fragments.single { it is ProfileFragment }.requireView()
        val token = UserSession.getTokenInfo()!!.accessToken!!
        // Read from the server rather than fixed in the test, so the check follows whatever
        // balance the server gives a new guest.
        val coins = AppTestSupport.server!!.coins(token)
        val bonus = AppTestSupport.server!!.bonus(token)

        awaitMain { profile.findViewById<TextView>(R.id.tv_coin)!!.text.toString() == coins.toString() }
        assertEquals(bonus.toString(), profile.findViewById<TextView>(R.id.tv_gift_coin)!!.text.toString())
        // The id text is the resource string with the id appended and no separator added by the
        // test.
        assertEquals(profile.context.getString(R.string.profile_id) + UserSession.getUserInfo()!!.id, profile.findViewById<TextView>(R.id.tv_user_id)!!.text.toString())
        // A guest (no Google/Facebook account bound) is offered the login instead of a nickname.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.tv_login)!!.visibility)
        // INVISIBLE, not GONE: the nickname keeps its place in the layout while hidden.
        assertEquals(View.INVISIBLE, profile.findViewById<View>(R.id.tv_nick_name)!!.visibility)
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
