/*
 * Groups the two corner icon entries with an activity id into one configuration value.
 */
package com.melrotix.shotshort.common.bean

/**
 * The two corner types have identical fields but remain separate types, so one cannot be passed
 * where the other is expected.
 */
data class IconsConfig(
    val homeTopRightHandCorner: HomeTopRightHandCorner,
    val profileBottomRightHandCorner: ProfileBottomRightHandCorner,
    val activityId:Int
)
