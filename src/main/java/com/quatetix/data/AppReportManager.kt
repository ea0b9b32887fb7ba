/*
 * Subclasses ReportManager with the same application and config, adding nothing.
 */
package com.quatetix.data

import android.app.Application

import com.quatetix.data.config.ReportConfig

class AppReportManager(
    mApplication: Application,
    config: ReportConfig
) :
    ReportManager(mApplication, config) {

}
