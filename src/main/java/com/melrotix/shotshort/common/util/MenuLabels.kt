/*
 * Keeps the text of each menu, pop-up, reward and task label in one shared object, so any screen
 * that reads a field shows whatever value it was last given. The two uppercase properties at the
 * end read their fields again on every access, so they follow any later reassignment.
 */
package com.melrotix.shotshort.common.util

// Display labels; each one can be replaced at runtime
object MenuLabels {

    var profileLabel: String = "Profile"
    var settingsLabel: String = "Settings"
    var loginLabel: String = "Login"
    var logOutLabel: String = "LogOut"
    var coinStoreLabel: String = "Coin Store"
    /**
     * shortsVipLabel and vipShortsLabel are separate fields, so changing one leaves the other's
     * text as it was.
     */
    var shortsVipLabel: String = "Shorts VIP"
    var vipShortsLabel: String = "VIP Shorts"
    var contactUsLabel: String = "Contact Us"
    var historyLabel: String = "History"
    var collectionLabel: String = "Collection"
    var recordLabel: String = "Record"
    var myLikeLabel: String = "My Like"
    var myListLabel: String = "My List"
    var forYouLabel: String = "For You"
    var homeLabel: String = "Home"
    var playerLabel: String = "Player"
    var rewardLabel: String = "Reward"
    var languageLabel: String = "Language"
    var shortPopupLabel: String = "Short Pop-up"
    var pushPopupLabel: String = "Push Pop-up"
    var ratingPopupLabel: String = "Rating Pop-up"
    var switchLanguagePopupLabel: String = "Switch Language  Pop-up"
    var notificationEnabledLabel: String = "Notification has been enabled"
    var getBonusLabel: String = "Get bonus"
    var blessingAheadLabel: String = "Blessing ahead"
    var unlockPopupLabel: String = "Unlock Pop-up"
    var adUnlockPopupLabel: String = "Ad Unlock Pop-up"
    var newPopupVideoLabel: String = "New Pop-up Video"
    var newPopupTextLabel: String = "New Pop-up Text"
    var reservedSuccessLabel: String = "Successfully reserved!"
    var ratingSuccessLabel: String = "Rating successful"
    var checkInLabel: String = "Check In"
    var loginWithFacebookLabel: String = "Login With Facebook"
    var turnPushNotificationsLabel: String = "Turn Push Notifications"
    var dailyTaskLabel: String = "Daily Task"
    /**
     * The minute counts in these three labels are only text; changing a label does not change any
     * watch-time rule.
     */
    var watch25MinsLabel: String = "Watch 25 Mins"
    var watch35MinsLabel: String = "Watch 35 Mins"
    var watch60MinsLabel: String = "Watch 60 Mins"
    var nextShortLabel: String = "Next short will play"

    /**
     * Reassigning rewardLabel to "Bonus" makes REWARD_LABEL return "Bonus" on its next read,
     * because no value is cached here.
     */
    val REWARD_LABEL: String get() = rewardLabel
    val CHECK_IN_LABEL: String get() = checkInLabel
}
