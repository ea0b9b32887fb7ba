/*
 * Holds session state for the whole process. The token and user info are cached in memory and
 * persisted to MMKV, while the two status flags are read from MMKV on every call. Setters write
 * through to both places, getters fall back to MMKV only when the cache is empty, and clear resets
 * every key, including the saved time.
 */
package session

import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.melrotix.shotshort.login.model.bean.UserInfoBean

/**
 * 当前会话：令牌、用户信息与登录状态（正式登录 / 游客），保存在 MMKV 中，下次启动仍然有效。
 * UserInfoServiceImpl 通过它回答 IUserinfoService 的查询，LoginViewModel 在登录、令牌过期时更新它。
 */
object UserSession {
    private const val KEY_TOKEN = "user_session_token"
    private const val KEY_TOKEN_SAVED_AT = "user_session_token_saved_at"
    private const val KEY_USER_INFO = "user_session_user_info"
    private const val KEY_LOGGED_IN = "user_session_logged_in"
    private const val KEY_VISITOR = "user_session_visitor"

    /**
     * Memory caches, where null means load from MMKV on the next read; an entry missing from MMKV
     * is therefore looked up again on every call.
     */
    private var tokenBean: TokenBean? = null
    private var userInfo: UserInfoBean? = null

    /** 正式登录（Google / Facebook）时为 true。 */
    fun setLoggedIn(loggedIn: Boolean) {
        MmkvStore.putValue(KEY_LOGGED_IN, loggedIn)
    }

    fun isLoggedIn(): Boolean = MmkvStore.getBoolean(KEY_LOGGED_IN, false)

    /** 游客登录时为 true。 */
    fun setVisitor(visitor: Boolean) {
        MmkvStore.putValue(KEY_VISITOR, visitor)
    }

    fun isGuest(): Boolean = MmkvStore.getBoolean(KEY_VISITOR, false)

    /** 保存令牌并记下保存时间，用来判断 expiresSeconds 是否已过；null 清除令牌。 */
    fun setTokenBean(bean: TokenBean?) {
        tokenBean = bean
        if (bean == null) {
            MmkvStore.remove(KEY_TOKEN)
            MmkvStore.remove(KEY_TOKEN_SAVED_AT)
        } else {
            MmkvStore.putValue(KEY_TOKEN, bean)
            // isPrivacyAgreed adds the token's expiry to this saved time.
            MmkvStore.putValue(KEY_TOKEN_SAVED_AT, System.currentTimeMillis())
        }
    }

    fun getTokenInfo(): TokenBean? {
        if (tokenBean == null) {
            // Once a stored TokenBean is found, later reads return the cached object without
            // touching MMKV.
            tokenBean = MmkvStore.getParcelable(KEY_TOKEN, TokenBean::class.java)
        }
        return tokenBean
    }

    fun setUserInfo(bean: UserInfoBean?) {
        userInfo = bean
        if (bean == null) {
            MmkvStore.remove(KEY_USER_INFO)
        } else {
            MmkvStore.putValue(KEY_USER_INFO, bean)
        }
    }

    fun getUserInfo(): UserInfoBean? {
        if (userInfo == null) {
            // Same lazy fallback as the token: the MMKV read repeats until a stored value is
            // found.
            userInfo = MmkvStore.getParcelable(KEY_USER_INFO, UserInfoBean::class.java)
        }
        return userInfo
    }

    /**
     * 请求头拦截器以此判断是否先刷新令牌再发请求：有令牌且其 expiresSeconds 已过时为 true。
     */
    fun isPrivacyAgreed(): Boolean {
        val token = getTokenInfo() ?: return false
        // A zero or negative expiresSeconds counts as never expiring.
        if (token.expiresSeconds <= 0L) return false
        val savedAt = MmkvStore.getLong(KEY_TOKEN_SAVED_AT)
        // Example: expiresSeconds 3600 saved at time T gives true once the current time reaches T
        // + 3,600,000 ms.
        return System.currentTimeMillis() >= savedAt + token.expiresSeconds * 1000L
    }

    /** 清空整个会话（令牌、用户信息、登录状态）。 */
    fun clear() {
        // setTokenBean(null) also removes the saved time, so no stale timestamp remains.
        setTokenBean(null)
        setUserInfo(null)
        setLoggedIn(false)
        setVisitor(false)
    }
}
