/*
 * Holds one account detail record with amounts, creation time text, memo and a type code.
 */
package com.melrotix.shotshort.profile.model.bean

data class AccountDetailBean(
    val amount: Int,
    val awardAmount: Int,
    val createdAt: String,
    val memo: String,
    val type: Int
)
