/*
 * Contract for a service that shows a dialog described by a DialogControlBean in a
 * FragmentActivity, hides it, and reports the outcome through separately registered callbacks.
 */
package com.melrotix.shotshort.common.contract

import androidx.fragment.app.FragmentActivity
import com.melrotix.shotshort.common.bean.DialogControlBean

/**
 * 弹窗控制服务
 */
interface IDialogControlService {
    /**
     * 展示弹窗
     */
    fun showDialog(activity: FragmentActivity,dialogControlBean: DialogControlBean):Boolean
    fun hideDialog()
    fun setDialogCallbacks(onResult : (DialogControlBean) -> Unit,onFailure : () -> Unit)
}
