/*
 * Holds mutable setting-menu labels, each defaulting to English text.
 */
package com.melrotix.shotshort.common.util

object SettingLabels {

    var ratingLabel: String = "Rating"
    var languageLabel: String = "Language"
    var switchAccountLabel: String = "Switch Account"
    var logoutLabel: String = "Logout"
}
