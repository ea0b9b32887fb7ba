/*
 * Calls LoginModel.fetchUserInfo from Graph.repository through the recording OkHttpClient and
 * compares the requests in Graph.sent. The cases are: guest login when no token exists, the app
 * headers, refresh and retry after a 401, guest login after a refused refresh, and a refresh
 * before sending once the saved time is old. @Before empties the session, the language key and the
 * log, so each test starts with no token.
 */
package com.melrotix.shotshort.common.interceptor

import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.di.TestApp
import com.melrotix.shotshort.common.di.TestApp.Graph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/**
 * HeaderInterceptor and TokenInterceptor in the app's OkHttpClient, against the stub backend:
 * LoginModel.fetchUserInfo() (GET /app/user/info, which needs a valid token) is the app call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TokenAndHeaderInterceptorTest {

    private val model = Graph.repository()

    /**
     * runBlocking waits for the suspend call, and !! fails the test on a null result.
     */
    private fun userInfo() = runBlocking { model.fetchUserInfo() }!!

    private fun token() = UserSession.getTokenInfo()!!

    @Before
    fun emptySession() {
        UserSession.clear()
        MmkvStore.remove("language")
        Graph.sent.clear()
    }

    @Test
    fun withoutTokenSignsInAsGuestThenSendsTheStoredTokenAndAppHeaders() {
        // A stored language of zh is expected to be sent as the lang header zh_CN.
        MmkvStore.putValue("language", "zh")
        userInfo()
        // Without a token, the user-info call is preceded by a guest login.
        assertEquals(listOf("GET app/login 200", "GET app/user/info 200"), Graph.sentLines())

        Graph.sent.clear()
        userInfo()
        assertEquals(listOf("GET app/user/info 200"), Graph.sentLines())
        val request = Graph.sent.single().first
        assertEquals("Bearer " + token().accessToken, request.header("Authorization"))
        assertEquals("com.melrotix.shotshort", request.header("app"))
        assertEquals("1", request.header("os"))
        assertEquals("5", request.header("packageId"))
        assertEquals("zh_CN", request.header("lang"))
        assertTrue(request.header("User-Agent")!!.startsWith("ShotShort/"))
    }

    @Test
    fun rejectedTokenIsRefreshedOnceAndTheCallRetried() {
        userInfo()
        val old = token()
        // Only the access token is made invalid; the refresh token is left valid.
        UserSession.setTokenBean(old.copy(accessToken = "revoked"))
        Graph.sent.clear()

        userInfo()

        assertEquals(
            listOf("GET app/user/info 401", "POST app/refresh/token 200", "GET app/user/info 200"),
            Graph.sentLines()
        )
        // The refresh call carries the refresh token, not the access token, as its bearer.
        assertEquals("Bearer " + old.refreshToken, Graph.sent[1].first.header("Authorization"))
        // Reading the persisted key directly shows the renewed token was written to storage, not
        // only kept in memory.
        val renewed = MmkvStore.getParcelable("user_session_token", old.javaClass)!!.accessToken!!
        assertNotEquals(old.accessToken, renewed)
        assertEquals("Bearer $renewed", Graph.sent[2].first.header("Authorization"))
    }

    @Test
    fun refusedRefreshFallsBackToGuestLoginAndRetries() {
        userInfo()
        // With both tokens invalid, the refresh still returns 200 and guest login follows, so the
        // refusal travels in the response body rather than the status code.
        UserSession.setTokenBean(token().copy(accessToken = "revoked", refreshToken = "revoked"))
        Graph.sent.clear()

        userInfo()

        assertEquals(
            listOf(
                "GET app/user/info 401", "POST app/refresh/token 200",
                "GET app/login 200", "GET app/user/info 200"
            ),
            Graph.sentLines()
        )
        assertTrue(UserSession.isGuest())
        // Index 3 is the retried user-info call, which must carry the token from the new guest
        // login.
        assertEquals("Bearer " + token().accessToken, Graph.sent[3].first.header("Authorization"))
    }

    @Test
    fun tokenPastItsLifetimeIsRefreshedBeforeSending() {
        userInfo()
        val old = token()
        // A saved time of 1 ms after the epoch makes the token look expired whatever its lifetime,
        // so it is refreshed before the next call is sent.
        MmkvStore.putValue("user_session_token_saved_at", 1L)
        Graph.sent.clear()

        userInfo()
        // The second call sends no refresh, which shows a fresh saved time was stored along with
        // the new token.
        userInfo()

        assertEquals(
            listOf("POST app/refresh/token 200", "GET app/user/info 200", "GET app/user/info 200"),
            Graph.sentLines()
        )
        assertNotEquals(old.accessToken, token().accessToken)
    }
}
