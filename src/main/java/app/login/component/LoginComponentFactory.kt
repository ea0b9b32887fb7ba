package app.login.component

import params.LoginParams

/**
 * 登录组件工厂
 * Login Component Factory
 *
 */
interface LoginComponentFactory {
    /**
     * 创建登录组件
     * Create Login Component
     *
     * @param params 登录参数
     * @return 创建的登录组件
     */
    fun create(params: LoginParams): LoginComponent
}
