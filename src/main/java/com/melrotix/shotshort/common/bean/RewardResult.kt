/*
 * Coin and VIP coin amounts from a reward, with a task name that can be reassigned.
 */
package com.melrotix.shotshort.common.bean

data class RewardResult(
    val coin: Int,
    val vipCoin: Int,
    var taskName: String
)
