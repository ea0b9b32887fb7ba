/*
 * Answers permission questions against the application context held by AppContextHolder: whether
 * notifications are enabled, and whether the storage permission matching the running API level is
 * granted. The notificationPromptShown flag is plain mutable state kept for callers.
 */
package com.melrotix.shotshort.common.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.draledor.base.ext.android.AppContextHolder

object PermissionUtil {
    var notificationPromptShown: Boolean = false

    fun isNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(getAppContext())
        return notificationManagerCompat.areNotificationsEnabled()
    }

    fun hasStoragePermission(): Boolean {
        val context = AppContextHolder.appContext
        // API levels above 32 (Android 13 and later) check READ_MEDIA_IMAGES, and older levels
        // check READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT > 32) {
            context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun getAppContext(): Context {
        return AppContextHolder.appContext
    }
}
