/*
 * Holds the display names of the Google and Facebook login providers; both can be reassigned at
 * runtime.
 */
package com.melrotix.shotshort.common.util

object LoginProvider {
    var googleProviderName: String = "Google"
    var facebookProviderName: String= "Facebook"
}
