/*
 * Extension helpers on Context for screen metrics, themed resource lookup, permission checks, unit
 * conversion and starting activities. The launch helpers build an Intent, let the caller's lambda
 * fill it in, then pass it to loggedStartActivity or loggedStartActivityForResult, which write a
 * debug line and start it. Each conversion helper rounds by adding 0.5 before toInt truncates
 * toward zero, so halves round up for non-negative results.
 */
package com.draledor.base.ext.android.content

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.safedk.android.utils.Logger
import java.io.InputStream

val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int get() = resources.displayMetrics.heightPixels

val Context.densityDpi: Int get() = resources.configuration.densityDpi

/**
 * 加载资源layout文件
 */
fun Context.inflateLayout(@LayoutRes resId: Int, parent: ViewGroup?, attachToRoot: Boolean = false): View =
        LayoutInflater.from(this).inflate(resId, parent, attachToRoot)

/**
 * 获取颜色
 */
fun Context.getColorCompat(@ColorRes resId: Int): Int = ResourcesCompat.getColor(resources, resId, theme)

fun Context.getColorStateListCompat(@ColorRes resId: Int): ColorStateList? = ResourcesCompat.getColorStateList(resources, resId, theme)

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? = ResourcesCompat.getDrawable(resources, resId, theme)

/**
 * 拥有权限
 */
fun Context.hasPermission(permission: String): Boolean {
    // Checks against this process's own pid and uid, so the result reflects what the running app
    // holds.
    return checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
}
/**
 * 拥有权限
 * all 全部都有权限
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    // Returns false at the first missing permission; with no arguments the loop never runs and the
    // result is true.
    for (permission in permissions) {
        if (!hasPermission(permission)) return false
    }
    return true
}

/**
 * 打开assets 文件
 */
fun Context.openAsset(fileName: String): InputStream = assets.open(fileName)

/**
 * px 转 dp
 */
fun Context.pxToDp(px: Int): Int {
    val density = resources.displayMetrics.density
    // Example: px 45 at density 2.0 gives 22.5 + 0.5 = 23.0, so 23.
    return (px / density + 0.5f).toInt()
}

/**
 * dp 转 px
 */
fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Example: dp 10 at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
    return (dp * density + 0.5f).toInt()
}

fun Context.spToPx(sp: Float): Int {
    // scaledDensity includes the user's font scale, so the result follows the font size setting;
    // sp 14 at scale 3.0 gives 42.5, so 42.
    val scale = resources.displayMetrics.scaledDensity
    return (sp * scale + 0.5f).toInt()
}

fun Context.pxToSp(px: Float): Int {
    val density = resources.displayMetrics.scaledDensity
    return (px / density + 0.5f).toInt()
}

/**
 * start activity（带Intent)
 */
@Throws(ActivityNotFoundException::class)
fun Context.startActivity(action: String, configIntent: Intent.() -> Unit = {}) {
    // The intent carries only an action, so the system picks the target; with no match,
    // startActivity throws the declared ActivityNotFoundException.
    with(Intent(action)) {
        configIntent(this)
        // this@startActivity names the Context receiver, because inside with() plain this is the
        // Intent.
        loggedStartActivity(this@startActivity, this)
    }
}

/**
 * Inline with reified A lets A::class.java build an explicit intent at the call site.
 */
inline fun <reified A : Activity> Context.start(configIntent: Intent.() -> Unit = {}) {
    with(Intent(this, A::class.java)) {
        configIntent(this)
        loggedStartActivity(this@start, this)
    }
}

inline fun <reified A : Activity> Activity.startActivityForResult(requestCode: Int, configIntent: Intent.() -> Unit = {}) {
    with(Intent(this, A::class.java)) {
        configIntent(this)
        loggedStartActivityForResult(this@startActivityForResult, this, requestCode)
    }
}

val Context.statusBarHeight: Int
    get() {
        // Looks up the platform's dimen by name; if it is absent, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        val resourceId: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android");
        var height = this.resources.getDimensionPixelSize(resourceId);
        return height
    }

/**
 * 记录调用日志后 startActivityForResult，intent 为空时不启动
 */
fun loggedStartActivityForResult(activity: Activity, intent: Intent?, requestCode: Int) {
    // The log line is written before the null check, so it appears even when nothing is started.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
    if (intent == null) {
        return
    }
    activity.startActivityForResult(intent, requestCode)
}

/**
 * 记录调用日志后 startActivity，intent 为空时不启动
 */
fun loggedStartActivity(context: Context, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    context.startActivity(intent)
}
