/*
 * Holds one task record as immutable values, with equals, hashCode, copy and toString generated
 * from every constructor property.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * Equality compares all fields, so two records differing only in updatedAt or createdAt are
 * unequal.
 */
data class TaskItem(
    val coin: Int,
    val completions: Int,
    val createdAt: String,
    val description: String,
    val effectiveDate: String,
    val ep: String,
    val id: Int,
    val isDeleted: Int,
    val isShow: Int,
    val merchantId: Int,
    val metrics: Int,
    val metricsStart: Int,
    val redirectPage: Int,
    val redirectUrl: String,
    val regionId: Int,
    val ruleType: Int,
    val sort: Int,
    val status: Int,
    val strategyGroupId: Int,
    val taskId: Int,
    val taskType: Int,
    val title: String,
    val type: Int,
    val typeSort: Int,
    val updatedAt: String
)
