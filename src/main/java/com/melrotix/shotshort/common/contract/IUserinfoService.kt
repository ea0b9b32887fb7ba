package com.melrotix.shotshort.common.contract

import androidx.fragment.app.FragmentActivity
import com.melrotix.shotshort.common.bean.PageInfo

/**
 * 用户信息相关服务接口
 *
 * 该接口定义了用户信息相关的服务方法，包括：
 * - 用户登录状态管理
 * - Token刷新
 * - 用户信息更新
 * - 请求头管理
 */
interface IUserinfoService {
    /**
     * 刷新token
     * @param authorization 授权信息
     * @return 新的token
     */
    fun refreshToken(authorization: String): String

    /**
     * 设置自动购买开关
     * @param autoPay 是否自动购买
     */
    fun setAutoPay(autoPay: Boolean)

    /**
     * 更新用户信息
     * @param userInfo 用户信息
     */
    fun updateUserInfo(userInfo: Map<String, Any>)

    /**
     * 更新页面信息
     * @param pageInfo 页面信息
     */
    fun setPageInfo(pageInfo: PageInfo)

    /**
     * 设置自定义请求头
     */
    fun setCustomHeaders(headers: HashMap<String, String>)

    /**
     * 游客登录
     */
    fun visitLogin()

    /**
     * 获取访问令牌
     */
    fun getAccessToken(): String

    /**
     * 检查是否已登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 更新用户设置
     * @param settings 设置信息
     */
    fun updateSettings(settings: Map<String, Any>)
    /**
     * 检查是否新用户
     * @return 是否新用户
     */
    fun isNewUser(): Boolean

    /**
     * 拉取用户信息
     */
    fun fetchUserInfo()

    /**
     * Has no parameters and no return value, so its outcome can only be seen through the getters
     * below.
     */
    fun syncUserInfo()

    /**
     * 获取访问令牌
     * @return 访问令牌
     */
    fun getToken(): String

    /**
     * 获取用户 ID
     * @return 用户 ID
     */
    fun getUserId(): String

    /**
     * 获取用户昵称
     * @return 用户昵称
     */
    fun getNickname(): String

    /**
     * 获取用户邮箱
     * @return 用户邮箱
     */
    fun getEmail(): String

    /**
     * 获取用户头像 URL
     * @return 用户头像 URL
     */
    fun getAvatarUrl(): String

    /**
     * 获取手机号
     * @return 手机号
     */
    fun getPhone(): String

    /**
     * 设置访问令牌
     * @param accessToken 访问令牌
     */
    fun setToken(accessToken: String)

    /**
     * 设置用户 ID
     * @param userId 用户 ID
     */
    fun setUserId(userId: String)

    /**
     * 设置用户昵称
     * @param nickname 用户昵称
     */
    fun setNickname(nickname: String)

    /**
     * 设置用户邮箱
     * @param email 用户邮箱
     */
    fun setEmail(email: String)

    /**
     * 更新用户资料
     * @param profile 用户资料
     */
    fun updateProfile(profile: Map<String, Any>)

    /**
     * 设置手机号
     * @param phone 手机号
     */
    fun setPhone(phone: String)

    /**
     * 获取令牌类型
     * @return 令牌类型
     */
     fun getTokenType():String
    /**
     * Returns a non-null String like the other getters, so implementations must supply some value
     * even when none is known.
     */
    fun getLanguage():String

    /**
     * 获取区域
     * @return 区域
     */
     fun getRegion():String

     /**
      * isVip and isSubscribed are separate flags; neither is defined in terms of the other here.
      */
     fun isVip():Boolean

     fun isSubscribed():Boolean

     fun hasAccount():Boolean

     fun getUserLevel():Int

     fun isAutoPay():Boolean
     fun refreshUserInfo()

    /**
     * 获取观看次数
     * @return 观看次数
     */
    fun getWatchCount():Int


     fun resetWatchCount()

    /**
     * 获取用户是否已同意隐私政策
     * @return 是否同意
     */
    fun isPrivacyAgreed():Boolean

    /**
     * 拉起用户注册弹窗
     */
    fun requestLogin()

    /**
     * 获取用户是否已绑定手机号
     * @return 是否已绑定
     */
    fun isPhoneBound(): Boolean

    /**
     * Unlike requestLogin, this needs a FragmentActivity from the caller.
     */
    fun showLoginDialog(activity: FragmentActivity)

}
