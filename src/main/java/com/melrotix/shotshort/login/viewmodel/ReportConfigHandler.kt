/*
 * Sends "active" analytics events according to the report config flags; a null bean sends nothing.
 */
package com.melrotix.shotshort.login.viewmodel

import com.melrotix.shotshort.common.bean.ReportConfigBean
import com.melrotix.shotshort.common.util.AnalyticsTracker

object ReportConfigHandler : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handleReportConfig(p1 as ReportConfigBean?)
    }

    fun handleReportConfig(bean: ReportConfigBean?) {
        // Facebook requires isReport and reportType 1, while AppsFlyer needs only afIsReport.
        if (bean?.isReport == true && bean.reportType == 1) {
            AnalyticsTracker.instance.logToFacebook("active")
        }
        if (bean?.afIsReport == true) {
            AnalyticsTracker.instance.logToAppsFlyer("active")
        }
    }
}
