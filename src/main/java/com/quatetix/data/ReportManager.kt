/*
 * Front end for event reporting: it checks input, merges common fields and hands data to a
 * DataHandle reporter created per instance name. A shared AppReportManager singleton is built
 * lazily from the Application and config passed to init; other instances are constructed directly
 * with a name. reportData and reportJson send text through postData, while trackEvent and
 * trackJson queue JSON through addEvent, and trackEvent first builds its payload with an
 * EventBuilder. Fields stored by putCommonParams fill in only the keys each outgoing object lacks.
 */
package com.quatetix.data

import android.app.Application
import android.text.TextUtils
import com.quatetix.data.util.LogUtil
import com.quatetix.data.config.ReportConfig
import com.quatetix.data.event.EventBuilder
import org.json.JSONObject

open class ReportManager constructor() {
    /**
     * Name passed to DataHandle; the two-argument constructor keeps the default "event".
     */
    private var instanceName: String = "event"
    private var reporter: DataHandle? = null
    private var eventBuilder: EventBuilder? = null

    /**
     * Shared by all calls on this instance; a later putCommonParams value overwrites an earlier
     * one with the same key.
     */
    private val commonParams: JSONObject by lazy {
        JSONObject()
    }

    companion object {
        const val TAG = "ReportManager"
        private var sharedApplication: Application? = null
        private var sharedConfig: ReportConfig? = null

        /**
         * 注册全局实例
         *
         * @param application 应用的 Application
         * @param config 默认配置
         */
        fun init(application: Application, config: ReportConfig) {
            sharedApplication = application
            sharedConfig = config
            initSharedApi(config)
        }


        private fun initSharedApi(config: ReportConfig) {
            if (sharedApplication == null) {
                throw Exception("application is null ,please pass in the correct Application")
            }
            // Checking for null under the companion lock means at most one AppReportManager is
            // created, even when init and getInstance race.
            synchronized(this@Companion) {
                if (sharedApi == null) {
                    sharedApi = sharedApplication?.let { AppReportManager(it, config) }
                }
            }
        }

        private var sharedApi: AppReportManager? = null

        /**
         * 获取 ReportManager 单例，使用前需要先调用init方法注册
         */
        fun getInstance(): ReportManager {
            // If init was never called, sharedConfig is null, nothing is created, and the cast
            // below throws.
            if (sharedApi == null) {
                sharedConfig?.let {
                    initSharedApi(it)
                }
            }
            return sharedApi as AppReportManager
        }

    }


    private var config: ReportConfig? = null
    private var application: Application? = null

    constructor(application: Application, config: ReportConfig) : this() {
        this.application = application
        this.config = config
        initReporter()
    }

    constructor(instanceName: String, application: Application, config: ReportConfig) : this() {
        this.instanceName = instanceName
        this.application = application
        this.config = config
        initReporter()
    }

    /**
     * 补齐缺失的字段
     * */
    private fun fillMissingParams(jsonObject: JSONObject?): JSONObject? {
        // Existing keys are never overwritten: common {"uid":1,"os":"a"} with object {"uid":2}
        // gives {"uid":2,"os":"a"}. The object is changed in place and also returned.
        commonParams?.let {
            if (it.length()>0){
                jsonObject?.let {obj ->
                    //剔除已存在的字段
                    val iterator:Iterator<String> = it.keys()
                    while (iterator.hasNext()){
                      val key = iterator.next()
                        if (!obj.has(key)){
                            obj.put(key,commonParams.get(key))
                        }
                    }
                }
            }
        }
        return jsonObject
    }
    /**
     * 合并公共字段
     * */
    private fun mergeCommonParams(obj: JSONObject?) {
        commonParams?.let {
            if (it.length()>0){
               // Null or empty objects are skipped, and an exception while copying is logged
               // rather than thrown.
               if (obj!=null&&obj.length()>0){
                   try {
                       fillMissingParams(obj)
                   }catch (e:Exception){
                       LogUtil.logError(e)
                   }
               }
            }
        }
    }

    private fun initReporter() {
        LogUtil.debug(TAG, "mInstanceName::: $instanceName")
        // application and config must both be set first; each secondary constructor assigns them
        // before calling this, otherwise the !! would throw.
        reporter = DataHandle(instanceName, application!!, config!!)
    }

    /**
     * Each report and track method returns early with a warning when this is true, so the reporter
     * is never reached.
     */
    private val isUninitialized: Boolean
        get() = application == null || config == null

    /**
     * Calls flush on the reporter; unlike the two methods below, errors are not caught.
     */
    open fun flush() {
        reporter!!.flush()
    }


    open fun pauseReporting() {
        try {
            // Calls triggerSend on the reporter; any Exception is logged and swallowed.
            reporter!!.triggerSend()
        } catch (e: Exception) {
            LogUtil.logError(e)
        }
    }

    open fun resumeReporting() {
        try {
            reporter!!.flush()
        } catch (e: Exception) {
            LogUtil.logError(e)
        }
    }

    fun getConfig(): ReportConfig {
        return config!!
    }

    /**
     * 调用 reportData 方法手动加入数据
     *
     * @param data 具体数据
     */
    fun reportData(data: String) {
        // An empty string is dropped with a warning before the init check runs.
        if (TextUtils.isEmpty(data)) {
            LogUtil.warn(TAG, "data is null")
            return
        }
        if (isUninitialized) {
            LogUtil.warn(TAG, "if no init it first please ")
            return
        }
        LogUtil.debug(TAG, "report data is $data")
        reporter!!.postData(data)
    }

    fun reportJson(jsonObject: JSONObject) {
        // Only emptiness is checked; mergeCommonParams then mutates the object itself before it is
        // sent as text.
        if (jsonObject.length() <= 0) {
            LogUtil.warn(TAG, "jsonObject is null")
            return
        }
        if (isUninitialized) {
            LogUtil.warn(TAG, "if no init it first please ")
            return
        }
        mergeCommonParams(jsonObject)
        LogUtil.debug(TAG, "report data is $jsonObject")
        reporter!!.postData(jsonObject.toString())
    }

    /**
     * 设置公共字段
     * @param jsonObject 要加入的字段
     */
    open fun putCommonParams(jsonObject: JSONObject) {
        if (jsonObject.length() <= 0) {
            return
        }
        try {
            val iterator = jsonObject.keys()
            while (iterator.hasNext()){
                val key = iterator.next()
                commonParams.put(key, jsonObject.get(key))
            }
        } catch (e: Exception) {
            LogUtil.logError(e)
        }
    }
            /**
         * 打开 Debug 模式
         *
         * @param debug true 为开启
         */
        fun setDebugMode(debug: Boolean) {
            // LogUtil is reached through its type, so this flag applies globally and not just to
            // this instance.
            LogUtil.debugMode = debug
        }


    /**
     * 生成事件数据并补齐公共字段后加入上报
     */
    fun trackEvent(event: String, jsonObject: JSONObject?) {
        if (TextUtils.isEmpty(event)) {
            LogUtil.warn(TAG, "event is null || jsonObject is null")
            return
        }
        if (isUninitialized) {
            LogUtil.warn(TAG, "if no init it first please ")
            return
        }
        if (eventBuilder == null) {
            eventBuilder = EventBuilder()
        }
        // A null result from build throws at the !!, and fillMissingParams is called directly, so
        // unlike trackJson an exception while copying is not caught.
        val data = eventBuilder!!.build(event, jsonObject)!!
        fillMissingParams(data)
        LogUtil.debug(TAG, "trackEvent data is $data")
        reporter!!.addEvent(data)
    }

    fun trackJson(jsonObject: JSONObject) {
        if (jsonObject.length() <= 0) {
            LogUtil.warn(TAG, "jsonObject is null")
            return
        }
        if (isUninitialized) {
            LogUtil.warn(TAG, "if no init it first please ")
            return
        }
        mergeCommonParams(jsonObject)
        LogUtil.debug(TAG, "track data is $jsonObject")
        // The object is queued as JSON rather than serialized to a string as in reportJson.
        reporter!!.addEvent(jsonObject)
    }

}
