package app.login.component

import params.LoginParams
import kotlin.reflect.jvm.internal.impl.descriptors.x0_2

/**
 * 登录组件
 * Login Component
 *
 */
interface LoginComponent : x0_2 {
    /**
     * @return 登录参数对象
     */
    fun getParams(): LoginParams
}
