/*
 * Registers a TheRouter service provider that builds a new GooglePayServiceImpl each time it runs.
 */
package com.melrotix.shotshort.profile.di

import com.melrotix.shotshort.common.contract.IGooglePayService
import com.therouter.inject.ServiceProvider

@ServiceProvider
fun createGooglePayService(): IGooglePayService {
    return GooglePayServiceImpl()
}
