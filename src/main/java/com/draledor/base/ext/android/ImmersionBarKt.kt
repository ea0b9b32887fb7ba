package com.draledor.base.ext.android

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import com.gyf.immersionbar.ImmersionBar

//扩展 kotlin 调用ImmersionBar 动态配置状态栏
fun Activity.initImmersionBar(){
    // init is called last here, after any settings on the same object, as in the other two
    // extensions.
    ImmersionBar.with(this, false).init()
}

//扩展 kotlin 调用ImmersionBar 配置title栏状态栏融合
fun Activity.initTitleBar(titleBar: View,@ColorRes color:Int,flag:Boolean,@FloatRange(from = 0.0, to = 1.0) alpha: Float){
    ImmersionBar.with(this, false).apply {
        titleBar(titleBar)
        statusBarColor(color)
        statusBarDarkFont(flag, alpha)
        init()
    }
}

//扩展 kotlin 设置状态栏字体颜色
fun Activity.initDarkStatusBar(isDark :Boolean  = true,@ColorRes color:Int,flag:Boolean,@FloatRange(from = 0.0, to = 1.0) alpha: Float){
    ImmersionBar.with(this, false).apply {
        autoDarkModeEnable(isDark)
        statusBarColor(color)
        statusBarDarkFont(flag, alpha)
        init()
    }
}
