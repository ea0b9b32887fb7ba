/*
 * Carries a model id and name plus a success flag and failure reason.
 */
package com.melrotix.shotshort.common.model

data class RechargePageReqData(
    var modelId: String = "",
    var modelName: String = "",
    var isSuccess: Boolean = false,
    var failReason: String = "",
)
