package com.draledor.base.ext.ktx

import java.lang.reflect.Method

/**
 * 确定方法匹配逻辑。
 * true 即为找到当前方法为期望方法时。
 */
internal val MethodMatcher = { method: Method, desiredMethod: String, desiredParamTypes: Array<Class<*>> ->
    method.name == desiredMethod && method.parameterTypes.matchesParamTypes(desiredParamTypes)
}
