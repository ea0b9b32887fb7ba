/*
 * Shows toasts from a View, Context, Fragment or the AppContextHolder context, sending every call
 * through makeToast. makeToast inflates a custom layout, writes the text into its tv_tip view and
 * applies a shared position. The top-level vars gravity, xOffset, yOffset and layoutResId are
 * process-wide state. setToastPosition and setCustomLayout change them, and each makeToast call
 * reads them, so a change affects only toasts built afterwards.
 */
package com.draledor.base.ext.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.draledor.base.R
import java.util.concurrent.FutureTask

/**
 * Description : Toast 扩展方法
 */
//自定义 Gravity 用于设置 Toast 的位置 默认为居中
var gravity = Gravity.CENTER

//自定义 XOffset 用于设置 Toast 的位置 默认为居中
var xOffset = 0

//自定义 YOffset 用于设置 Toast 的位置 默认为居中
var yOffset = 0

// 自定义 Toast 的布局文件
var layoutResId: Int = 0

/**
 * Only the short resource-id variants wrap the call in try/catch, so there an unknown string id or
 * failed inflation is dropped silently, while the other variants let it throw.
 */
fun View.showShortToast(@StringRes resId: Int) {
    try {
        makeToast(this.context, resId,Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
    }
}
fun View.showShortToast(msg: CharSequence) {
    makeToast(this.context,msg,Toast.LENGTH_SHORT).show()
}

fun View.showLongToast(@StringRes resId: Int) {
    makeToast(this.context, resId,Toast.LENGTH_LONG).show()
}

fun View.showLongToast(msg: CharSequence) {
    makeToast(this.context, msg,Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(@StringRes resId: Int) {
    try {
        makeToast(this, resId,Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
    }
}

fun Context.showShortToast(msg: CharSequence) {
    makeToast(this, msg,Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(@StringRes resId: Int) {
    makeToast(this, resId,Toast.LENGTH_LONG).show()
}

fun Context.showLongToast(msg: CharSequence) {
    makeToast(this, msg,Toast.LENGTH_LONG).show()
}

fun Context.getTextFromRes(@StringRes stringResId: Int) = resources.getText(stringResId)

/**
 * Falls back to the application context when the fragment is detached and its context is null.
 */
fun Fragment.showLongToast(@StringRes resId: Int) {
    makeToast(this.context ?: AppContextHolder.appContext, resId,Toast.LENGTH_LONG).show()
}

fun Fragment.showLongToast(msg: CharSequence) {
    makeToast(this.context ?: AppContextHolder.appContext, msg,Toast.LENGTH_LONG).show()
}

fun Fragment.showShortToast(@StringRes resId: Int) {
    val context = this.context ?: AppContextHolder.appContext
    try {
        makeToast(context, resId,Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {

    }
}

fun Fragment.showShortToast(msg: CharSequence) {
    makeToast(this.context ?: AppContextHolder.appContext, msg,Toast.LENGTH_SHORT).show()
}

val Fragment.ctx: Context get() = this.context ?: AppContextHolder.appContext

//改变toast默认样式
fun setCustomLayout(layout: Int) {
    // Zero selects the bundled layout in makeToast; a non-zero layout must contain a TextView with
    // id tv_tip, or makeToast fails at its !!.
    layoutResId = layout
}

//改变toast的位置
fun setToastPosition(newGravity:Int = Gravity.CENTER ,newXOffset: Int = 0, newYOffset: Int = 0) {
    // Calling with no arguments restores centred placement with zero offsets.
    gravity = newGravity
    xOffset = newXOffset
    yOffset = newYOffset
}

fun showLongToast(@StringRes resId: Int) {
    makeToast(AppContextHolder.appContext, resId,Toast.LENGTH_LONG).show()
}

fun showShortToast(@StringRes resId: Int) {
    val context = AppContextHolder.appContext
    try {
        makeToast(context, resId,Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {

    }
}

fun showLongToast(msg: CharSequence) {
    makeToast(AppContextHolder.appContext, msg,Toast.LENGTH_LONG).show()
}

fun showShortToast(msg: CharSequence) {
    makeToast(AppContextHolder.appContext, msg,Toast.LENGTH_SHORT).show()
}

@PublishedApi
internal fun makeToast(context: Context, @StringRes resId: Int, duration: Int): Toast{
    // Resolves the string with getText, which keeps any styled spans, then delegates to the text
    // overload.
    return makeToast(context,context.resources.getText(resId),duration)
}

@PublishedApi
internal fun makeToast(context: Context, text: CharSequence, duration: Int):Toast{
    // Toast needs a running Looper on its thread, so on a thread that has none it is built on the main thread.
    if (Looper.myLooper() == null) {
        // The task re-enters makeToast on the main thread, which has a Looper, and get() blocks
        // the calling thread until that toast has been built.
        val task = FutureTask<Toast> { makeToast(context, text, duration) }
        Handler(Looper.getMainLooper()).post(task)
        return task.get()
    }
    // Position comes from the shared vars at this moment, e.g. after setToastPosition(Gravity.TOP,
    // 0, 100) the toast sits 100 px below the top edge.
    val toast = Toast(context)
    //设置自定义的位置
    toast.setGravity(gravity, xOffset, yOffset)
    val layout = if (layoutResId == 0) {
        R.layout.custom_toast_layout // 默认布局
    } else {
        layoutResId // 用户指定的自定义布局
    }
    val toastView = LayoutInflater.from(context).inflate(layout, null)
    val textView = toastView.findViewById<TextView>(R.id.tv_tip)!!
    // 将自定义布局设置给 Toast
    toast.view = toastView
    textView.text = text
    // 设置 Toast 的显示时长
    toast.duration = duration
    return toast
}

@PublishedApi
internal fun noopFragment(fragment: Fragment) {}

internal val Context.layoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

internal val Context.windowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
