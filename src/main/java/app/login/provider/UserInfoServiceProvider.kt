/*
 * Registers this factory with TheRouter; each call builds a new UserInfoServiceImpl with its own
 * view model and fetching flag.
 */
package app.login.provider

import com.melrotix.shotshort.common.contract.IUserinfoService
import com.therouter.inject.ServiceProvider

/**
 * 提供IUserinfoService实现实例
 * 用于注册IUserinfoService实现到TheRouter服务框架
 * @return 用户服务实现实例
 */
@ServiceProvider
fun provideUserInfoService(): IUserinfoService {
    return UserInfoServiceImpl()
}
