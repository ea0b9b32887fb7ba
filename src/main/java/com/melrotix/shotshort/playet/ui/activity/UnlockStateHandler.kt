package com.melrotix.shotshort.playet.ui.activity

import com.melrotix.shotshort.common.util.Logger2

internal class UnlockStateHandler(
        private val activity: PlayletActivity
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onUnlockStateChanged(p1)
    }

    /**
     * One flag drives both the user's saved auto-pay and the server's. A null userInfoService skips only the first.
     */
    private fun onUnlockStateChanged(unlock: Boolean) {
        activity.userInfoService?.setAutoPay(unlock)
        Logger2.instance.logDebug("解锁状态-$unlock")
        activity.viewModel.syncAutoPayFlag(unlock)
    }
}
