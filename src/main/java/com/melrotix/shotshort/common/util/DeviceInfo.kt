/*
 * Gathers device and app details for the rest of the app and opens the system notification
 * settings. The device ID is cached in MmkvStore after the first non-empty ANDROID_ID. The channel
 * name and notification flag are in-memory fields that start empty and false on each process
 * start, so callers must set them before reading them. The app name and version come from the
 * PackageManager through BaseApplication.instance. Settings screens are launched through
 * safeStartActivity with the application context.
 */
package com.melrotix.shotshort.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.base.BaseApplication
import com.safedk.android.utils.Logger

object DeviceInfo {
    private var notificationEnabled = false
    private var channelName = ""

    /**
     * Returns the object itself, so DeviceInfo.instance and DeviceInfo share the same state.
     */
    val instance: DeviceInfo get() = this

    @JvmStatic
    fun safeStartActivity(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A null intent is logged and then skipped rather than started.
        if (intent == null) return
        context.startActivity(intent)
    }

    fun getChannelName(): String {
        return channelName
    }

    fun setChannelName(channelName: String) {
        this.channelName = channelName
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // 优先从SP中读取，避免多次请求Settings.Secure.ANDROID_ID
        val androidID = MmkvStore.getString("hS_androidID_DEVICE") ?: ""

        // The cached value always wins, so later changes to ANDROID_ID are not seen while the
        // stored entry remains.
        if (!TextUtils.isEmpty(androidID)) {
            return androidID
        }

        // 获取ANDROID_ID，获取失败时返回空字符串
        val id = try {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        } catch (e: Exception) {
            ""
        }

        // 获取ANDROID_ID成功后，保存到SP，避免多次请求Settings.Secure.ANDROID_ID
        if (!TextUtils.isEmpty(id)) {
            // Empty results are not stored, so a failed read is tried again on the next call.
            MmkvStore.putValue("hS_androidID_DEVICE", id)
        }

        return id
    }

    /**
     * Returns a negative, zero or positive value like compareTo, and its size is a length or
     * character difference rather than just 1.
     */
    fun compareVersion(v1: String?, v2: String?): Int {
        if (v1 == null || v2 == null) {
            throw RuntimeException("版本号不能为空")
        }

        val vals1 = v1.split(".").toTypedArray()
        val vals2 = v2.split(".").toTypedArray()
        var i = 0
        var diff = 0

        // 先比较每段的长度，长度相同再按字符串比较
        while (i < minOf(vals1.size, vals2.size)) {
            // Segment lengths are compared first, so numeric parts order by size: for "1.10" vs
            // "1.9", the second segment gives 2 - 1 = 1, so 1.10 is greater.
            diff = vals1[i].length - vals2[i].length
            if (diff != 0) {
                break
            } else {
                diff = vals1[i].compareTo(vals2[i])
                if (diff != 0) break
            }
            i++
        }
        return if (diff == 0) {
            // When all shared segments match, more segments means greater: "1.2" vs "1.2.0"
            // returns 2 - 3 = -1.
            vals1.size - vals2.size
        } else {
            diff
        }
    }

    fun getAppName(): String {
        val context = BaseApplication.instance
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        val label = context.packageManager.getApplicationLabel(applicationInfo)
        return label as String
    }

    fun getMarketName(): String {
        return "google"
    }


    fun getBrand(): String? {
        return Build.BRAND
    }

    /*
     * 获取手机是否开启 对应应用Notification权限。
     * @return 权限开启返回true，否则返回false。
     */
    fun isNotificationEnabled(): Boolean {
        // Returns the flag last passed to setNotificationEnabled, or false until then, and never
        // queries the system itself.
        return notificationEnabled
    }
    fun setNotificationEnabled(enabled: Boolean) {
        notificationEnabled = enabled
    }

    fun getModel(): String? {
        return Build.MODEL
    }

    fun getOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getAppVersion(): String {
        val context = BaseApplication.instance
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName ?: ""
    }

    /**
     * 跳转到Notification开关设置界面
     */
    fun openNotificationSettings() {
        try {
            val localIntent = Intent()
            // NEW_TASK is required because the activity starts from the application context rather
            // than an Activity.
            localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", AppContextHolder.appContext.packageName)
            localIntent.putExtra("android.intent.extra.CHANNEL_ID", AppContextHolder.appContext.applicationInfo.uid)
            localIntent.putExtra("app_package", AppContextHolder.appContext.packageName)
            localIntent.putExtra("app_uid", AppContextHolder.appContext.applicationInfo.uid)
            safeStartActivity(AppContextHolder.appContext, localIntent)
        } catch (e: Exception) {
            // If starting the notification settings screen throws, this falls back to the app's
            // details page in system settings.
            val localIntent = Intent()
            localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.data = Uri.fromParts("package", AppContextHolder.appContext.packageName, null)
            safeStartActivity(AppContextHolder.appContext, localIntent)
        }
    }
}
