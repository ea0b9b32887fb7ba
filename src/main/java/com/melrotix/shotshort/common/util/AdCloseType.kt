/*
 * Ways an ad can be closed: before or after its playback finished.
 */
package com.melrotix.shotshort.common.util

enum class AdCloseType(val value: String) {
    //未播完关闭
    NOT_PLAY_COMPLETED("未播完关闭"),

    //播完关闭
    PLAY_COMPLETED("播完关闭")

}
