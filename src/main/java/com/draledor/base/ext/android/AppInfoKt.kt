/*
 * Reads the app's display label and version name through one shared PackageInfo lookup on the
 * AppContextHolder context; every failure ends as an empty string.
 */
package com.draledor.base.ext.android

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.draledor.base.ext.android.AppContextHolder

fun getAppName(): String {
    // The display label is loaded from applicationInfo; null gives "".
    val pm: PackageManager? = AppContextHolder.appContext?.packageManager
    return getPackageInfo()?.applicationInfo?.let { info -> pm?.let { info.loadLabel(it).toString() } }?:""
}

//获取版本名称
fun getVersionName(): String {
    return getPackageInfo()?.versionName ?:""
}

//扩展 kotlin 获取包名信息
private fun getPackageInfo(): PackageInfo? {
    var packageInfo: PackageInfo? =null
    try {
        val pm: PackageManager? = AppContextHolder.appContext?.packageManager
        val packageName: String? = AppContextHolder.appContext?.packageName
        // When the package manager exists but packageName is null, the !! throws and the catch
        // leaves packageInfo null.
        packageInfo = pm?.getPackageInfo(packageName!!, PackageManager.GET_CONFIGURATIONS)
    } catch (e: Exception) {
    }
    return packageInfo
}
