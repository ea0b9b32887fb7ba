/*
 * Adds fixed device, app, locale and channel headers to every request. For URLs not in
 * BlockedUrls, it also attaches an Authorization header built from the user-info service. Token
 * work runs under a lock on the interceptor, so requests through one instance get or refresh
 * tokens one at a time. When privacy is agreed the token comes from a refresh; otherwise it is the
 * stored access token. A last refresh attempt runs if both leave it empty.
 */
package com.melrotix.shotshort.common.interceptor

import android.os.Build
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.DeviceInfo
import com.melrotix.shotshort.common.util.Logger2
import com.therouter.TheRouter
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor : Interceptor {
    private val tag = HeaderInterceptor::class.java.simpleName

    /**
     * Resolved through TheRouter on first use and then reused; intercept also looks the service up
     * directly to read the stored token values.
     */
    private val userInfoServiceLazy = lazy {
        TheRouter.get(IUserinfoService::class.java) as IUserinfoService
    }

    /**
     * 请求新的ACCESSTOKEN
     */
    private fun refreshAccessToken(): String = "".let {
        // The refresh input is the token type and the phone number joined by a single space.
        val phoneNumber = getUserInfoService().getPhone()
        val account = "${getUserInfoService().getTokenType()} $phoneNumber"
        return getUserInfoService().refreshToken(account)
    }

    private fun getUserInfoService(): IUserinfoService {
        return userInfoServiceLazy.value
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.request().let {
        val urlString = it.url.toString()
        val version = DeviceInfo.getAppVersion()
        val androidId = DeviceInfo.getDeviceId(BaseApplication.getInstance2())
        val userInfoService = TheRouter.get(IUserinfoService::class.java) as IUserinfoService
        var lang = MmkvStore.getString("language")
        // Maps "zh" to "zh_CN" and "auto" to "en"; any other stored value passes through
        // unchanged, and a missing one becomes "en".
        when (lang) {
            "zh" -> lang = "zh_CN"
            "en" -> lang = "en"
            "auto" -> lang = "en"
            else->{
                lang= MmkvStore.getString("language")?:"en"
            }
        }
        val region = Locale.getDefault().country
        val mobileBrand = android.os.Build.BRAND
        val targetRequest = it.newBuilder()
            .header("app", BaseApplication.getInstance2().packageName)
            //  操作系统(1:安卓)
            .header("os", "1")
            .header("mobileBrand", mobileBrand)
            .header("deviceUuid", androidId)
            .header("version", version)
            .header("lang", lang)
            .header("region", region)
            .header("advertisingId", DeviceInfo.getChannelName())
            .header("limitAdTrackingEnabled", if (DeviceInfo.isNotificationEnabled()) "1" else "0")
            .header("signCode", "YOUR_SIGN_CODE")
            .header("packageId", "5")
            .header("User-Agent", "ShotShort/$version(Android;${Build.MODEL};${Build.VERSION.RELEASE})")
        // Blocked URLs still get the common headers, but they skip every token lookup and carry no
        // Authorization header.
        if (BlockedUrls.isBlocked(urlString)) {
            chain.proceed(targetRequest.build())
        } else {
            synchronized(this) {
                var originalToken = ""
                var requestAccessToken = userInfoService.getAccessToken()
                var tokenType = userInfoService.getTokenType()

                when {
                    getUserInfoService().isPrivacyAgreed() -> {
                        Logger2.logDebugTagged(tag, "自动刷新Token,然后重新请求数据")
                        requestAccessToken = refreshAccessToken()
                        if (requestAccessToken.isNotEmpty()) {
                            // The stored token type, falling back to "Bearer" when empty.
                            tokenType = tokenType.takeIf { type -> type.isNotEmpty() } ?: "Bearer"
                            originalToken = "$tokenType $requestAccessToken"
                        }
                    }

                    // Reached only when privacy is not agreed, and uses the stored token; for
                    // example, type "" and token "abc" give "Bearer abc".
                    requestAccessToken.isNotEmpty() -> {
                        tokenType = tokenType.takeIf { type -> type.isNotEmpty() } ?: "Bearer"
                        originalToken = tokenType + " " + requestAccessToken
                    }
                }
                // Runs when neither branch produced a token, including after a failed refresh;
                // this call passes the empty string as its argument.
                if (originalToken.isEmpty()) {
                    val realToken = getUserInfoService().refreshToken(originalToken)
                    if (realToken.isNotEmpty()) {
                        val realTokenType = tokenType.takeIf { type -> type.isNotEmpty() } ?: "Bearer"
                        originalToken = "$realTokenType $realToken"
                    }
                }
                // Set even when originalToken is still empty, so the request then carries an empty
                // Authorization value.
                targetRequest.header("Authorization", originalToken)
                chain.proceed(targetRequest.build())
            }
        }
    }
}
