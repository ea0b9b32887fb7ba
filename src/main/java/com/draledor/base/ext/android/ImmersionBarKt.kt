package com.draledor.base.ext.android

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import com.draledor.base.ext.android.ImmersionBar

//扩展 kotlin 调用ImmersionBar 动态配置状态栏
fun Activity.initImmersionBar(){
    // c1 is called last here, after any settings on the same object, as in the other two
    // extensions.
    ImmersionBar.v3(this,false).c1()
}

//扩展 kotlin 调用ImmersionBar 配置title栏状态栏融合
fun Activity.initTitleBar(titleBar: View,@ColorRes color:Int,flag:Boolean,@FloatRange(from = 0.0, to = 1.0) alpha: Float){
    ImmersionBar.v3(this, false).apply {
        f3(titleBar)
        I2(color)
        W2(flag,alpha)
        c1()
    }
}

//扩展 kotlin 设置状态栏字体颜色
fun Activity.initDarkStatusBar(isDark :Boolean  = true,@ColorRes color:Int,flag:Boolean,@FloatRange(from = 0.0, to = 1.0) alpha: Float){
    ImmersionBar.v3(this, false).apply {
        U(isDark)
        I2(color)
        W2(flag,alpha)
        c1()
    }
}
