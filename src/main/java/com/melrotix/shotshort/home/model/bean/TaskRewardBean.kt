/*
 * Mutable holder of one task's fields, each preset to zero or an empty string so a
 * default-constructed instance is usable.
 */
package com.melrotix.shotshort.home.model.bean

class TaskRewardBean {
    var adId = 0
    var adNum = 0
    var coin = 0
    var completions = 0
    var createdAt: String? = ""
    var description: String? = ""
    var id = 0
    var merchantId = 0
    var mediationId: String? = ""
    var metrics = 0
    var metricsStart = 0
    var redirectPage = 0
    var ruleType = 0
    var sort = 0
    var status = 0
    var taskId = 0
    var title: String? = ""
    var taskProgressCount = 0
    var totalAdsCoins = 0
    var type = 0
    var updatedAt: String? = ""
    /**
     * Unlike the other text fields, redirectUrl is non-null, so readers need no null check.
     */
    var redirectUrl: String = ""

}
