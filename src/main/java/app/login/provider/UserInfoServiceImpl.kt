/*
 * Implements IUserinfoService for the login module. Getters and flag checks read the UserInfoBean
 * or TokenBean from UserSession on each call and return an empty string, 0 or false when nothing
 * is stored. Actions pass their arguments to a LoginViewModel that the constructor builds once.
 * The constructor gets LoginModel through a Hilt entry point and gives the view model a reference
 * back to this service. The fetching flag lets setCustomHeaders forward only one call until
 * syncUserInfo clears it.
 */
package app.login.provider

import androidx.fragment.app.FragmentActivity
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.login.model.LoginModel
import com.melrotix.shotshort.login.model.bean.TokenBean
import com.melrotix.shotshort.login.model.bean.UserInfoBean
import com.melrotix.shotshort.login.viewmodel.LoginViewModel
import com.therouter.TheRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import session.UserSession

/**
 * 用户信息服务实现类
 */
class UserInfoServiceImpl : IUserinfoService {

    /**
     * Assigned in init. Because it is declared nullable, each forwarding call uses ?. and
     * refreshToken falls back to an empty string.
     */
    private var viewModel: LoginViewModel? = null
    // 为true时忽略setCustomHeaders，直到clearToken重置
    var fetching = false

    /**
     * BaseApplication.instance must already be set when this runs, because the entry point is
     * resolved from the application. Each service instance creates its own view model.
     */
    init {
        // 获取Hilt注入的依赖
        // Get Hilt injected dependencies
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            BaseApplication.instance, LoginEntryPoint::class.java)

        // 获取Repository实例
        // Get Repository instance
        val repository = hiltEntryPoint.repository()

        // 初始化ViewModel并关联服务
        // Initialize ViewModel and associate with service
        viewModel = LoginViewModel(repository)
        // The view model and this service now reference each other.
        viewModel?.userInfoService = this
    }

    /**
     * 设置自动购买开关并保存用户信息
     */
    override fun setAutoPay(autoPay: Boolean) {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        userData?.let {
            // Stored as 1 or 0; isAutoPay checks for 1.
            userData.bookAutoPay = if (autoPay) 1 else 0
        }
        // This runs even when no user info is stored, and then setUserInfo receives null.
        UserSession.setUserInfo(userData)
    }

    override fun updateUserInfo(param: Map<String, Any>) {
        viewModel?.resetPassword(param)
    }

    override fun setToken(token: String) {
        var tokenData = UserSession.getTokenInfo()
        // Changes accessToken on the TokenBean that UserSession returns. If no token info is
        // stored, nothing happens, and no UserSession setter is called afterwards.
        tokenData?.let {
            tokenData.accessToken = token
        }
    }

    // Google和Facebook账号都未绑定
    override fun isVip(): Boolean {
        val userData = UserSession.getUserInfo()
        // True only when both ids are present and empty. googleId "" with facebookId "" gives
        // true. A null id or a missing user gives false, because null == true is false.
        return userData?.googleId?.isEmpty() == true && UserSession.getUserInfo()?.facebookId?.isEmpty() == true
    }

    override fun setPageInfo(sourcePageInfo: PageInfo) {
        Logger2.logDebugTagged("trackPageInfo", "传递信息 :$sourcePageInfo ")
        // Opens the login route with sourcePageInfo as a Parcelable extra.
        TheRouter.build("/login/activity_login")
            .withParcelable("sourcePageInfo", sourcePageInfo)
            .navigation()
    }

    override fun updateSettings(param: Map<String, Any>) {
        viewModel?.loginWithParams(param)
    }

    override fun getToken(): String {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns the user's chargeTips field, or "" if no user info is stored.
        return  userData?.chargeTips ?: ""
    }

    override fun setUserId(token: String) {
        // Puts the token in a one-entry map under the key fcmToken before binding.
        val  userInfo: MutableMap<String, String> =  HashMap()
        userInfo["fcmToken"] = token
        viewModel?.bindWithParams(userInfo)
    }

    override fun isNewUser(): Boolean {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // isPayUser 0 gives true. Any other value, or no stored user (null compared with 0), gives
        // false.
        return userData?.isPayUser == 0
    }

    override fun getUserId(): String {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns monthCardEndDate, or "" if no user info is stored.
        return userData?.monthCardEndDate ?: ""
    }

    override fun getNickname(): String {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns vipTips, or "" if no user info is stored.
        return userData?.vipTips ?: ""
    }

    override fun setNickname(token: String) {
        var tokenData = UserSession.getTokenInfo()
        tokenData?.let {
            // Writes refreshToken, the same field that getPhone reads. Without token info, nothing
            // happens.
            tokenData.refreshToken = token
        }
    }

    override fun isLoggedIn(): Boolean {
        val userData = UserSession.getUserInfo()
        // Reads isVip, so false if no user is stored.
        return userData?.isVip == true
    }

    override fun hasAccount(): Boolean {
        val userData = UserSession.getUserInfo()
        // Reads isWhite, so false if no user is stored.
        return userData?.isWhite == true
    }

    override fun getAvatarUrl(): String {
        val userData = UserSession.getUserInfo()
        // Returns userName, or "".
        return userData?.userName ?: ""
    }

    override fun getPhone(): String {
        val tokenData = UserSession.getTokenInfo()
        // Reads the refreshToken field that setNickname writes.
        return tokenData?.refreshToken ?: ""
    }

    override fun isPhoneBound(): Boolean {
        val userData = UserSession.getUserInfo()
        // Any stored user info counts, whatever its fields hold.
        return userData != null
    }

    override fun setPhone(installData: String) {

        // Passes the raw string to reportInstallData.
        viewModel?.reportInstallData(installData)
    }

    override fun getEmail(): String {
        val userData = UserSession.getUserInfo()
        // Returns userAvatarKey, or "".
        return userData?.userAvatarKey ?: ""
    }

    override fun fetchUserInfo() {
        viewModel?.fetchUserInfo()
    }

    // Google或Facebook账号已绑定
    override fun isSubscribed(): Boolean {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // One non-empty id is enough: googleId "" with facebookId "abc" gives true. This is not
        // the exact opposite of isVip, because null ids make both methods return false.
        return userData?.googleId?.isNotEmpty() == true || UserSession.getUserInfo()?.facebookId?.isNotEmpty() == true
    }

    override fun setEmail(msgId: String) {

        val  userInfo: MutableMap<String, String> =  HashMap()
        // Puts msgId in a one-entry map for sendSmsCode.
        userInfo["msgId"] = msgId
        viewModel?.sendSmsCode(userInfo)
    }

    // 设置自定义参数
    override fun setCustomHeaders(param: HashMap<String, String>) {
        // The first call sets fetching and forwards its map. Later calls return here until
        // syncUserInfo resets the flag, so of two calls in a row only the first map is sent.
        if (fetching) {
            return
        }
        fetching = true
        viewModel?.applyUserAction(param)
    }

    override fun showLoginDialog(activity: FragmentActivity) {

    }

    override fun getUserLevel(): Int {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns awardAmount, or 0 if no user is stored.
        return  userData?.awardAmount ?: 0
    }

    override fun updateProfile(param: Map<String, Any>) {
        viewModel?.reportEvent(param)
    }

    // 打开登录页
    override fun resetWatchCount() {
        // Same route as setPageInfo, but with no extras.
        TheRouter.build("/login/activity_login")
            .navigation()
    }

    override fun requestLogin() {

    }

    // 拉取应用配置和上报配置
    override fun refreshUserInfo() {
        // Starts the app config fetch first, then the report config fetch.
        viewModel?.fetchAppConfig()
        viewModel?.fetchReportConfig()
    }

    // 是否开启自动购买
    override fun isAutoPay(): Boolean {
        val userData = UserSession.getUserInfo()
        return userData?.bookAutoPay == 1
    }

    override fun getAccessToken(): String {
        val userData: TokenBean? = UserSession.getTokenInfo()
        // Reads the accessToken field that setToken writes.
        return userData?.accessToken ?: ""
    }

    override fun refreshToken(authorization: String): String {
        // Returns the view model's value directly, or "" if there is no view model.
        return viewModel?.refreshAccessToken(authorization) ?: ""

    }

    override fun syncUserInfo() {
        // This is the only place fetching is cleared, which lets setCustomHeaders forward its next
        // call.
        fetching = false
    }

    override fun getLanguage(): String {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns nickName, or "".
        return userData?.nickName ?: ""
    }

    override fun visitLogin() {
        viewModel?.fetchTokenAndReport()
    }

    override fun isPrivacyAgreed(): Boolean {
        return UserSession.isPrivacyAgreed()
    }

    override fun getWatchCount(): Int {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns amount, or 0 if no user is stored.
        return userData?.amount ?: 0
    }

    override fun getRegion(): String {
        val userData: UserInfoBean? = UserSession.getUserInfo()
        // Returns id, or "".
        return userData?.id ?: ""
    }

    override fun getTokenType(): String {
        val tokenData = UserSession.getTokenInfo()
        // Returns tokenType, or "".
        return tokenData?.tokenType ?: ""
    }

    /**
     * Lets this non-injected class obtain LoginModel from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoginEntryPoint {
        /**
         * Called once in init. Hilt needs a LoginModel binding in SingletonComponent, or the build
         * fails.
         */
        fun repository(): LoginModel
    }

}
