/*
 * Holds English labels for screens, pop-ups, buttons, login providers and tasks as plain mutable
 * strings with default values, shared process-wide through a singleton object. Any caller can
 * reassign a label, and every later read anywhere sees the new text.
 */
package com.melrotix.shotshort.common.util

object UiLabels {
    var profile: String = "Profile"
    var login: String = "Login"
    var player: String = "Player"

    var settings: String = "Settings"
    var collectPopup: String = "Collect Pop-up"

    var unlockPopup: String = "Unlock Pop-up"

    var playList: String = "Play List"

    var myLike: String = "My Like"

    var history: String = "History"

    var myWallet: String = "My Wallet"

    var topUp: String = "Top up"
    var banner: String = "Banner"

    var contactUs: String = "Contact Us"
    var apple: String = "Apple"
    var facebook: String = "Facebook"
    var google: String = "Google"
    var collectNow: String = "Collect Now"
    var unlock: String = "Unlock"
    var rating: String = "Rating"
    var language: String = "Language"
    var switchAccount: String = "Switch Account"
    var logout: String = "Logout"

    var reward: String = "Reward"

    var checkIn: String = "Check In"

    var confirm: String = "Confirm"

    var continueButton: String = "Continue"

    var close: String = "Close"

    var historyBanner: String = "History Banner"

    var loginWithFacebook: String = "Login With Facebook"

    var turnPushNotifications: String = "Turn Push Notifications"

    var dailyTask: String = "Daily Task"

    /**
     * The minute counts exist only inside the label text, not in any numeric field here.
     */
    var watch25Mins: String = "Watch 25 Mins"
    var watch35Mins: String = "Watch 35 Mins"
    var watch60Mins: String = "Watch 60 Mins"
    var go: String = "Go"
    var getIt: String = "Get it"

    var home: String = "Home"

    var pushPopup: String = "Push Pop-up"

    var shortPopup: String = "Short Pop-up"

    var ratingPopup: String = "Rating Pop-up"

    var allow: String = "Allow"

    var playNow: String = "Play Now"

    var feedback: String = "FeedBack"

    var blessingAhead: String = "Blessing ahead"

    var adUnlockPopup: String = "Ad Unlock Pop-up"

    /**
     * The video and text variants of the new pop-up carry separate labels.
     */
    var newPopupVideo: String = "New Pop-up Video"
    var newPopupText: String = "New Pop-up Text"

    var remindMe: String = "Remind me"

    var send: String = "Send"

    var dialogClose: String = "Dialog Close"

    var watchNow: String = "Watch now"

    /**
     * REWARD and CHECK_IN are read-only aliases that read reward and checkIn on each access, so
     * they follow any reassignment rather than keeping the defaults.
     */
    val REWARD: String get() = reward
    val CHECK_IN: String get() = checkIn

}
