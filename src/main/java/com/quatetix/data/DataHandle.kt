/*
 * Stores JSON events and uploads them in batches of up to 50 on one background HandlerThread.
 * addEvent, triggerSend and flush only post message codes to that thread, where DataMessageHandler
 * turns them into sendEvents or a store clear. A stored batch is deleted only when the upload
 * succeeds or the sender says the HTTP error should be discarded. postData sends a single string
 * on the same thread without touching the store. Code touching the store from outside the worker
 * locks on the store object.
 */
package com.quatetix.data

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.quatetix.data.network.exceptions.ConnectErrorException
import com.quatetix.data.network.exceptions.ResponseErrorException
import com.quatetix.data.util.LogUtil
import com.draledor.base.util.NetworkUtil

import com.quatetix.data.config.ReportConfig

import org.json.JSONArray
import org.json.JSONObject

import com.quatetix.data.sender.EventSender

import app.events.EventStore

class DataHandle(mInstanceName: String, mContext: Context, mReportConfig: ReportConfig) {

    private var instanceName: String
    private var context: Context
    private var reportConfig: ReportConfig
    /**
     * These three are assigned in init, which the later !! dereferences depend on.
     */
    private var sender: EventSender? = null
    private var eventStore: EventStore? = null
    private var worker: MessageWorker? = null


    companion object {
        const val TAG = "DataHandle"

        const val MSG_SEND_DATA = 1 //触发刷新数据操作
        const val MSG_CLEAR_CACHE = 2 //清除缓存操作
        const val MSG_FLUSH = 3 // 读取缓存 刷新


        /**
         * Lives in the companion, so it takes the instance explicitly. Only postData calls it.
         */
        private fun sendData(
            c: DataHandle,
            data: String,
        ) {
            c.sender!!.send(c.reportConfig.getServerUrl(), data)
        }

    }

    init {
        this.instanceName = mInstanceName
        this.context = mContext
        this.reportConfig = mReportConfig
        this.sender = EventSender(reportConfig)
        this.eventStore = EventStore(instanceName, mContext)
        // Each DataHandle starts its own HandlerThread here, so messages from one instance run one
        // at a time, in order.
        this.worker = MessageWorker()
    }


    /**
     * 关闭存储
     */
    fun close() {
        // Empties the stored events; the worker thread and any messages already queued are left as
        // they are.
        eventStore!!.clear()
    }

    /**
     * 实时发送数据 并缓存到数据库
     */
    fun addEvent(jsonObject: JSONObject) {
        LogUtil.info(TAG, "mInstanceName: $instanceName")
        try {
            synchronized(eventStore!!) {
                val ret = eventStore!!.insert(jsonObject)
                // A failed insert is only logged, and a send is still scheduled so events stored
                // earlier get uploaded.
                if (ret < 0) {
                    val errMsg = "Failed to enqueue the event: $jsonObject"
                    LogUtil.error(TAG,errMsg)
                }
                val message = Message.obtain()
                message.what = MSG_SEND_DATA
                // sendDelayed skips this message when an MSG_SEND_DATA is already waiting.
                // Example: ten addEvent calls inside one interval cause a single send of up to 50
                // events.
                worker!!.sendDelayed(message, reportConfig.getFlushInterval())
            }
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }


    /**
     * 触发数据刷新
     */
    fun triggerSend() {
        try {
            val message = Message.obtain()
            message.what = MSG_SEND_DATA
            // sendMessage has no pending check, so this queues an immediate send even if a delayed
            // one is waiting. The later send then finds fewer or no events.
            worker!!.sendMessage(message)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /***
     * 手动刷新线程中数据
     */
    fun flush() {
        try {
            val message = Message.obtain()
            message.what = MSG_FLUSH
            // When this MSG_FLUSH runs, its handler calls flush() again, so from then on a flush
            // repeats every flush interval.
            worker!!.sendDelayed(message, reportConfig.getFlushInterval())
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }


    /**
     * 实时发送数据或者缓存数据方式1.
     */
    fun postData(data: String) {
        // On any of these early returns the data is dropped; unlike addEvent, nothing is stored
        // for a later retry.
        if (TextUtils.isEmpty(reportConfig.getServerUrl())) {
            LogUtil.info(TAG, "Server url is null or empty.")
            return
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            return
        }
        if (!NetworkUtil.isNetworkAllowed(
                NetworkUtil.getNetworkType(context),
                reportConfig.getNetworkPolicy()
            )
        ) {
            return
        }

        try {
            // The send runs on the worker thread, after any messages already queued. A failed send
            // is logged and the data is not kept.
            worker!!.getHandler().post(Runnable {
                try {
                    sendData(this, data)
                } catch (e: Exception) {
                    LogUtil.printException(e)
                }
            })
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }


    /**
     * 实时发送数据或者缓存数据方式2.
     */
    fun sendEvents() {
        LogUtil.info(TAG, "Server url is :: ${reportConfig.getServerUrl()}")
        if (TextUtils.isEmpty(reportConfig.getServerUrl())) {
            LogUtil.info(TAG, "Server url is null or empty.")
            return
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            return
        }
        if (!NetworkUtil.isNetworkAllowed(
                NetworkUtil.getNetworkType(context),
                reportConfig.getNetworkPolicy())
        ) {
            return
        }

        // Only the read of the batch holds the store lock, so addEvent can insert while the upload
        // is in progress.
        val events =
            if (eventStore != null) synchronized(eventStore!!) { eventStore!!.getBatch(50) } else null

        LogUtil.info(TAG, "当前数据: ${events!!.size}")

        if (events.isEmpty()) {
            return
        }
        // lastId is taken from this batch before sending, so the later deleteUpTo is bounded by
        // what was read here.
        val lastId = eventStore!!.lastId(events)
        var deleteEvents = true
        var errorMessage = ""

        try {

            val eventsData = JSONArray()
            if (events.isNotEmpty()) {
                for (ev in events) {
                    // Each stored string is parsed back into JSON. A malformed one throws, and the
                    // general catch then keeps the whole batch.
                    eventsData.put(JSONObject(ev.data))
                }
                // The body has the form {"dataList":[event, ...]}.
                sender!!.send(reportConfig.getServerUrl(), JSONObject().put("dataList", eventsData).toString())
            }
            LogUtil.info(TAG, "$eventsData")

        } catch (e: ConnectErrorException) {
            // Connection failures keep the batch so the next send retries it.
            deleteEvents = false
            errorMessage = "Connection error: " + e.message
        } catch (e: ResponseErrorException) {
            // For an HTTP error, the sender's shouldDiscard verdict on the status code decides
            // whether the batch is dropped or retried.
            deleteEvents = sender!!.shouldDiscard(e.httpCode)
            errorMessage = "ResponseErrorException: " + e.message
        } catch (e: Exception) {
            deleteEvents = false
            errorMessage = "Exception: " + e.message
        } finally {
            LogUtil.info(TAG, errorMessage)
            LogUtil.info(TAG ,"deleteEvents: $deleteEvents")
            // Runs after every outcome. deleteEvents stays true only when sending threw nothing or
            // shouldDiscard returned true.
            if (deleteEvents) {
                LogUtil.info(TAG ,"删除数据: ${eventStore!!.deleteUpTo(lastId)}")
                LogUtil.info(TAG ,"剩余数据: ${eventStore!!.getAll().size}")
            }
        }

    }


    /**
     * 线程中执行操作
     */
    private inner class MessageWorker {
        private val handler: Handler?
        private val lock: Any = Any()

        init {
            // All messages for this instance run on this single thread, so two sendEvents calls
            // never overlap.
            val thread = HandlerThread("report.Worker", 1)
            thread.start()
            handler = DataMessageHandler(thread.looper)
        }

        fun getHandler(): Handler {
            return handler!!
        }


        fun sendMessage(msg: Message) {
            synchronized(lock) {
                if (handler != null) {
                    handler.sendMessage(msg)
                } else {
                    val error = "Dead worker dropping a message: " + msg.what
                    LogUtil.info(TAG, error)
                }
            }
        }

        fun sendDelayed(msg: Message, delay: Long) {
            synchronized(lock) {
                if (handler == null) {
                    val error = "Dead worker dropping a message: " + msg.what
                    LogUtil.info(TAG, error)
                } else if (!handler.hasMessages(msg.what)) {
                    handler.sendMessageDelayed(msg, delay)
                }
            }
        }
    }


    private inner class DataMessageHandler(looper: Looper?) :
        Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            try {
                when {
                    MSG_FLUSH == msg.what -> {
                        // Schedules the next flush before uploading, so an exception in sendEvents
                        // does not stop the repeating flush.
                        flush()
                        sendEvents()
                    }
                    MSG_SEND_DATA == msg.what -> {
                        LogUtil.info(TAG, "AnalyticsMessageHandler sendData: " + "执行了")
                        sendEvents()
                    }
                    MSG_CLEAR_CACHE == msg.what -> {
                        try {
                            eventStore!!.clear()
                        } catch (e: Exception) {
                            LogUtil.printException(e)
                        }
                    }
                    else -> {
                        LogUtil.info(TAG, "Unexpected message received by SensorsData worker: $msg")
                    }
                }
            } catch (e: RuntimeException) {
                LogUtil.info(TAG,"Worker threw an unhandled exception$e")
            }
        }

    }

}
