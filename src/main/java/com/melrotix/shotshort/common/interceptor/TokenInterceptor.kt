/*
 * Sends each request. On a 401 response for a URL not in BlockedUrls, it refreshes the token and
 * retries once with a new Authorization header. The whole exchange, retry included, runs under a
 * lock on the interceptor, so one instance handles one request at a time.
 */
package com.melrotix.shotshort.common.interceptor

import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.Logger2
import com.therouter.TheRouter
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    private val tag = "TokenInterceptor"

    private val userInfoServiceLazy = lazy {
        TheRouter.get(IUserinfoService::class.java) as IUserinfoService
    }

    /**
     * 请求新的ACCESSTOKEN
     */
    private fun refreshAccessToken(): String = "".let {
        // The refresh input is the token type and the phone number separated by a space, the same
        // form HeaderInterceptor uses.
        val account = "${getUserInfoService().getTokenType()} ${getUserInfoService().getPhone()}"
        return getUserInfoService().refreshToken(account)
    }

    private fun getUserInfoService(): IUserinfoService {
        return userInfoServiceLazy.value
    }

    private fun isUnauthorized(response: Response): Boolean {
        return response.code == 401
    }

    override fun intercept(chain: Interceptor.Chain): Response = synchronized(this) {
        val request = chain.request()
        var response = chain.proceed(request)
        Logger2.logDebugTagged(tag, "response.code=${response.code}")
        val urlString = request.url.toString()

        // Blocked URLs get the first response back untouched, whatever its status.
        if (!BlockedUrls.isBlocked(urlString)) {
            val tokenType = getUserInfoService().getTokenType()
            when (isUnauthorized(response)) {
                true -> {
                    Logger2.logDebugTagged(tag, "自动刷新Token,然后重新请求数据")
                    val realToken = refreshAccessToken()
                    // An empty refreshed token means the original 401 response is returned. The
                    // prefix is the token type, or "Bearer" when that is empty.
                    if (realToken.isNotEmpty()) {
                        val realTokenType = tokenType.takeIf { type -> type.isNotEmpty() } ?: "Bearer"
                        val originalToken = "$realTokenType $realToken"
                        // Rebuilt from the chain's request, so only Authorization changes and the
                        // other headers stay as first sent.
                        val targetRequest = chain.request().newBuilder()
                            .header("Authorization", originalToken)
                            .build()
                        // The 401 response is closed before the retry to release its body; the
                        // retry's response is returned in its place.
                        response.close()
                        response = chain.proceed(targetRequest)
                    }
                }

                else -> {}
            }
        }
        response
    }
}
