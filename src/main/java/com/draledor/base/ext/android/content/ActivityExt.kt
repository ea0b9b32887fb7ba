package com.draledor.base.ext.android.content

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

/**
 * 在 [AppCompatActivity] 中执行 fragment 事务。
 *
 * @param action 事务的函数。
 */
fun AppCompatActivity.performFragmentTransaction(action: FragmentTransaction.() -> Unit) {
    // commit() throws if called after the activity has saved its state.
    supportFragmentManager.beginTransaction()
        .apply {
            action()
        }
        .commit()
}

/**
 * 获取 [Activity] 当前密度值。
 *
 * @return The density value as integer.
 */
fun Activity.getDensityDpi(): Int {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    return dm.densityDpi
}

/**
 * 隐藏 [AppCompatActivity] 的操作栏。
 */
fun AppCompatActivity.hideActionBar() = supportActionBar?.hide()

/**
 * 为[Activity] 的 intent extra 创建一个延迟属性。
 *
 * @param key intent extra的键。
 * @return 可用于访问 extra 的 [Lazy]接口。
 */
inline fun <reified T> Activity.intentExtra(key: String): Lazy<T?> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Read once on first access and cached; a later setIntent is not seen. A value of another
        // type yields null instead of throwing.
        intent.extras?.run {
            if (containsKey(key)) this[key] as? T else null
        }
    }

/**
 * 为 [Activity] 的 intent extra 创建一个带有默认值的延迟属性。
 *
 * @param key intent extra的键。
 * @param default 如果 extra 不存在，则使用 extra 的默认值。
 * @return 可用于访问extra的 [Lazy]接口。
 */
inline fun <reified T> Activity.intentExtra(
    key: String,
    default: T,
): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.run {
            (if (containsKey(key)) this[key] as? T else null) ?: default
        } ?: default
    }

/**
 * 创建一个 lazy 属性以按id查找 [Activity] 中的[View] 。使用该属性可避免重复调用相对较慢的
 * findViewById。
 *
 * @param id 视图的ID。
 * @return 视图实例的 [Lazy] 接口。
 */
inline fun <reified T : View> Activity.lazyFindView(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Access only after setContentView; the first lookup result is cached, including null.
        findViewById<T>(id) as T
    }

/**
 * 为活动设置浅色状态栏。
 *
 * @param isLight 状态栏是否应为浅色。
 */
fun Activity.setLightStatusBar(isLight: Boolean) {
    window.decorView.run {
        // Only the light-status-bar bit is set or cleared; other system UI flags are kept.
        systemUiVisibility = if (isLight) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun AppCompatActivity.showActionBar() = supportActionBar?.show()
