/*
 * Process-wide registry of ReportManager instances keyed by name. register builds one with the
 * given name and replaces any earlier entry under that name. getNamedInstance returns the entry or
 * throws IllegalStateException if none exists.
 */
package com.quatetix.data

import android.app.Application
import com.quatetix.data.config.ReportConfig

open class NamedReportManager(application: Application, reportConfig: ReportConfig, instanceName:String) :
    ReportManager(instanceName,application, reportConfig) {
    companion object{
        /**
         * A plain mutable map with no locking.
         */
        private val instances = mutableMapOf<String, ReportManager>()

        /**
         * 初始化指定实例
         */
        fun register(instanceName:String,application: Application, reportConfig: ReportConfig) {
            instances[instanceName] =NamedReportManager(application,reportConfig,instanceName)
        }

        /**
         * 获取指定初始化的实例
         */
        fun getNamedInstance(instanceName: String): ReportManager {
            return instances[instanceName] ?: error("Instance not initialized: $instanceName")
        }
    }

    private val registeredName = instanceName
}
