/*
 * Holds English text labels as mutable strings with default values; each setter just stores its
 * value, so any label can be replaced at runtime. Several defaults match entries in UiLabels, but
 * the fields are separate, and changing one leaves the other as is.
 */
package com.melrotix.shotshort.common.util

object TabLabels {
    var banner: String = "Banner"
        set(value) {
            field = value
        }

    var contactUs: String = "Contact Us"
        set(value) {
            field = value
        }


    var feedback: String = "FeedBack"
        set(value) {
            field = value
        }

    var history: String = "History"
        set(value) {
            field = value
        }


    var myLike: String = "My Like"
        set(value) {
            field = value
        }

    var myWallet: String = "My Wallet"
        set(value) {
            field = value
        }

    var login: String = "Login"
        set(value) {
            field = value
        }

    var settings: String = "Settings"
        set(value) {
            field = value
        }

    var topUp: String = "Top up"
        set(value) {
            field = value
        }
}
