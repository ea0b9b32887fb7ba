package com.melrotix.shotshort.common.util

import com.melrotix.shotshort.common.contract.IUserinfoService
import com.therouter.j_2

internal class UserInfoServiceProvider : () -> IUserinfoService? {
    companion object {
        val instance = UserInfoServiceProvider()
    }

    /**
     * The service is looked up again on every call. Nothing is cached here, and the result may be
     * null.
     */
    override fun invoke(): IUserinfoService? {
        return j_2.h(IUserinfoService::class.java)
    }
}
