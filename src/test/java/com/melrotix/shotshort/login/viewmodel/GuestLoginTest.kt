/*
 * Drives the guest sign-in that follows the privacy consent and checks what it stores. The test
 * clears any stored session, then runs the same start calls the splash makes. It blocks on the
 * main looper until UserSession has user info, then reads the token and user info back from
 * MmkvStore under their keys. Finally it compares the stored amounts with the balances the server
 * holds for that token.
 */
package com.melrotix.shotshort.login.viewmodel

import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.di.TestApp
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.melrotix.shotshort.login.model.bean.UserInfoBean
import com.melrotix.shotshort.main.ui.LaunchPushHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class GuestLoginTest {

    /**
     * What SplashActivity runs once the privacy terms are agreed: the SDK start, then
     * LaunchPushHandler.disablePushHandling(), which has UserInfoServiceImpl sign in as a guest
     * (LoginViewModel.fetchTokenAndReport, GET /app/login) and, on "visit_login_success", fetch
     * the user info (GET /app/user/info).
     */
    @Test
    fun guestLoginStoresTheServersTokenAndUserInfo() {
        // Clearing first makes the wait below depend on this run's sign-in, not on a session an
        // earlier test left on disk.
        UserSession.clear()
        AppInitHelper.initThirdPartySdks()
        LaunchPushHandler.disablePushHandling()

        TestApp.awaitMain { UserSession.getUserInfo() != null }

        val token = MmkvStore.getParcelable("user_session_token", TokenBean::class.java)!!
        val info = MmkvStore.getParcelable("user_session_user_info", UserInfoBean::class.java)!!
        assertTrue(UserSession.isGuest())
        assertEquals("Bearer", token.tokenType)
        // The server keys balances by access token, so matching both amounts shows that the stored
        // info belongs to the stored token.
        assertEquals(TestApp.server.coins(token.accessToken!!), info.amount)
        assertEquals(TestApp.server.bonus(token.accessToken!!), info.awardAmount)
    }
}
