/*
 * Groups a list of TaskRewardBean entries with their sort, type and typeValue values.
 */
package com.melrotix.shotshort.home.model.bean

data class RewardListBean(
    val data: List<TaskRewardBean>,
    val sort: Int,
    val type: String,
    val typeValue: Int
)
