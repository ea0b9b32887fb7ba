/*
 * Starts an activity for a result from an AppCompatActivity and hands the outcome to a lambda.
 * Each function builds an Intent and a request code, then makes a flag string from the activity's
 * simple class name, the code and the current time. It stores a StartupParam under that flag in
 * the map from HiddenFragment.pending(), then adds a new HiddenFragment that uses the flag as its
 * tag and carries it in its arguments. The stored callback removes that fragment first and then
 * calls the caller's lambda. requestSelectFile follows the same path to pick a file.
 */
package com.draledor.base.ext.android.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.File

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResultCode(
    requestCode: Int,
    noinline callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    val intent = Intent(this, T::class.java)
    // The flag ties together the map entry, the fragment tag and the fragment argument. For
    // MainActivity with requestCode 7 it reads MainActivity-7- followed by the current millisecond
    // time.
    val flag = "${javaClass.simpleName}-$requestCode-${System.currentTimeMillis()}"

    val hideFragment = HiddenFragment()
    val arguments = Bundle()
    arguments.putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", flag)
    hideFragment.arguments = arguments

    // The entry is stored before the fragment is added, so it is already there when the add
    // transaction runs. The wrapper removes the fragment before it passes the result to callback.
    HiddenFragment.pending()[flag] = StartupParam(requestCode, intent) { reqCode, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(hideFragment).commitAllowingStateLoss()
        callback.invoke(reqCode, resultCode, data)
    }


    // commitAllowingStateLoss does not throw if the activity's state has already been saved, and
    // the add is applied asynchronously.
    supportFragmentManager.beginTransaction().add(hideFragment, flag).commitAllowingStateLoss()
}

// 带 intent 版本（显式参数）
fun <T : AppCompatActivity> T.startActivityForResultWithIntent(
    intent: Intent,
    requestCode: Int? = null,
    callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    // A null requestCode falls back to a code from HiddenFragment.nextRequestCode().
    val finalRequestCode = requestCode ?: HiddenFragment.nextRequestCode()
    val flag = "${javaClass.simpleName}-$finalRequestCode-${System.currentTimeMillis()}"
    val hideFragment = HiddenFragment()
    hideFragment.arguments =
        Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", flag) }

    HiddenFragment.pending()[flag] = StartupParam(finalRequestCode, intent) { reqCode, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(hideFragment).commitAllowingStateLoss()
        callback(reqCode, resultCode, data)
    }

    supportFragmentManager.beginTransaction().add(hideFragment, flag).commitAllowingStateLoss()
}


// 自动生成 requestCode 版本
fun <T : AppCompatActivity> T.startActivityForResultAuto(
    intent: Intent,
    callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    val requestCode = HiddenFragment.nextRequestCode()
    val flag = "${javaClass.simpleName}-$requestCode-${System.currentTimeMillis()}"
    val hideFragment = HiddenFragment()
    hideFragment.arguments =
        Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", flag) }

    HiddenFragment.pending()[flag] = StartupParam(requestCode, intent) { reqCode, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(hideFragment).commitAllowingStateLoss()
        callback(reqCode, resultCode, data)
    }

    supportFragmentManager.beginTransaction().add(hideFragment, flag).commitAllowingStateLoss()
}


/**
 * Activity 无返回参数情况的 requestCode 自动生成跳转
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityForResultWithClass(
    noinline callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    val intent = Intent(this, T::class.java)
    val requestCode = HiddenFragment.nextRequestCode()
    val flag = "${javaClass.simpleName}-$requestCode-${System.currentTimeMillis()}"

    val hideFragment = HiddenFragment()
    val arguments = Bundle()
    arguments.putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", flag)
    hideFragment.arguments = arguments

    HiddenFragment.pending()[flag] = StartupParam(requestCode, intent) { reqCode, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(hideFragment).commitAllowingStateLoss()
        callback.invoke(reqCode, resultCode, data)
    }

    supportFragmentManager.beginTransaction().add(hideFragment, flag).commitAllowingStateLoss()
}

fun <T : AppCompatActivity> T.requestSelectFile(
    mimeType: String,
    action: (File?) -> Unit
) {
    val intent = Intent().apply {
        this.action = Intent.ACTION_GET_CONTENT
        addCategory(Intent.CATEGORY_OPENABLE)
        type = mimeType
    }

    val requestCode = HiddenFragment.nextRequestCode()
    val flag = "${javaClass.simpleName}-$requestCode-${System.currentTimeMillis()}"

    val hideFragment = HiddenFragment()

    hideFragment.arguments =
        Bundle().apply { this.putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", flag) }

    // Unlike the other functions, this callback turns the result into a File for action instead of
    // passing the raw Intent on.
    HiddenFragment.pending()[flag] =
        StartupParam(requestCode, intent) { reqCode, resultCode, data ->
            //无论什么请求 都移除隐藏Fragment
            this.supportFragmentManager.beginTransaction().remove(hideFragment)
                .commitAllowingStateLoss()

            // Any result other than RESULT_OK, or a null Intent, reports null.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val file = data.data?.let {
                    //将uri转换为真实路径
                    val path = UriUtil.getPath(it, this)
                    // If UriUtil.getPath cannot map the Uri to a path, this reports null and
                    // leaves the lambda through return@StartupParam, so action still runs exactly
                    // once. A null data.data makes file null, which also reaches action as null.
                    if (path == null) {
                        action.invoke(null)
                        return@StartupParam
                    } else File(path)
                }
                action.invoke(file)
            } else {
                action.invoke(null)
            }

        }

    this.supportFragmentManager.beginTransaction().add(hideFragment, flag)
        .commitAllowingStateLoss()
}
