/*
 * Carries token strings and reporting flags as one Parcelable value, so it can be passed in an
 * Intent or Bundle.
 */
package com.melrotix.shotshort.login.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling from the constructor properties; the token strings default to
 * empty but can still be null, so readers must handle null.
 */
@Parcelize
data class TokenBean(
    var accessToken: String? = "",
    var expiresIn: String? = "",
    var refreshToken: String? = "",
    var tokenType: String? = "",
    var expiresSeconds:Long = 0L,


    var isReport: Boolean = false,
    var isNewUser: Boolean = false, // 是否是新用户
    var reportType: Int = 0,

    var aFTimeoutInterval:Int = 0,

    var afIsReport: Boolean = false,
    var isLoginReport: Boolean = false, //登录是否上报
    var afIsLoginReport: Boolean = false //af登录是否上报

) : Parcelable
