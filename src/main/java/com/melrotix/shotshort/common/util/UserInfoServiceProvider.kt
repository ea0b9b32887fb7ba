/*
 * Offers a shared function object that looks up IUserinfoService through TheRouter on each call.
 */
package com.melrotix.shotshort.common.util

import com.melrotix.shotshort.common.contract.IUserinfoService
import com.therouter.TheRouter

internal class UserInfoServiceProvider : () -> IUserinfoService? {
    companion object {
        val instance = UserInfoServiceProvider()
    }

    override fun invoke(): IUserinfoService? {
        return TheRouter.get(IUserinfoService::class.java)
    }
}
