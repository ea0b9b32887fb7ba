/*
 * Entry points to login: the settings screen or the user's avatar.
 */
package com.melrotix.shotshort.common.util

enum class LoginPortalType(val value: String)  {

    //设置
    Settings("设置"),

    //头像
    MyAvatar("我的头像");
}
