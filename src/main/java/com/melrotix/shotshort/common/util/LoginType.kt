/*
 * Sign-in providers, with value holding each provider's display name.
 */
package com.melrotix.shotshort.common.util

enum class LoginType(val value: String)  {

    Google("Google"),

    FaceBook("Facebook");
}
