package com.draledor.base.util

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.draledor.base.ext.android.AppContextHolder

/** Connection state of the device, read from ConnectivityManager. */
object NetworkUtil {

    /** Network types, as bits, so a policy can allow several. */
    const val TYPE_NONE = 0
    const val TYPE_MOBILE = 1
    const val TYPE_WIFI = 1 shl 1
    const val TYPE_OTHER = 1 shl 2
    const val TYPE_ALL = TYPE_MOBILE or TYPE_WIFI or TYPE_OTHER

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /** True when there is an active network that can reach the internet. */
    @JvmStatic
    @JvmOverloads
    fun isConnected(context: Context = AppContextHolder.appContext): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context = AppContextHolder.appContext): Boolean = isConnected(context)

    @JvmStatic
    @JvmOverloads
    fun isWifiConnected(context: Context = AppContextHolder.appContext): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** One of [TYPE_NONE], [TYPE_MOBILE], [TYPE_WIFI], [TYPE_OTHER]. */
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val caps = capabilities(context) ?: return TYPE_NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> TYPE_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> TYPE_MOBILE
            else -> TYPE_OTHER
        }
    }

    /** True when [type] is one of the types set in [policy] (a mask of the TYPE_ bits). */
    @JvmStatic
    fun isNetworkAllowed(type: Int, policy: Int): Boolean = type != TYPE_NONE && (type and policy) != 0

    /** True when the app runs in night (dark) mode. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
