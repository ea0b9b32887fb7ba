package app.dialog

import com.melrotix.shotshort.common.contract.IDialogControlService
import com.therouter.inject.ServiceProvider

/**
 * 弹窗服务提供者
 * 使用 TheRouter 的 @ServiceProvider 自动注册
 */
@ServiceProvider
fun createDialogService(): IDialogControlService {
    // 直接创建实例，Hilt 依赖会在 DialogControlServiceImpl 内部处理
    return DialogControlServiceImpl()
}
