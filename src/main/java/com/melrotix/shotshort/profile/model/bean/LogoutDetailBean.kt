/*
 * Pairs a logout date string with the numeric ID of a user.
 */
package com.melrotix.shotshort.profile.model.bean

data class LogoutDetailBean(val date: String, val userId: Int)
