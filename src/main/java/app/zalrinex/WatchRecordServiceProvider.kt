package app.zalrinex

import com.melrotix.shotshort.common.contract.IWatchRecordService
import com.therouter.inject.ServiceProvider

/**
 * Registered as a service provider, and each call builds a new instance.
 */
@ServiceProvider
fun createWatchRecordService(): IWatchRecordService {
    return WatchRecordServiceImpl()
}
