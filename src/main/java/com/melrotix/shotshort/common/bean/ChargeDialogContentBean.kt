/*
 * Carries a charge dialog's title, content, button label and cycle texts as Parcelable strings,
 * each defaulting to empty.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeDialogContentBean(
    var buttonLabel: String = "",
    var content: String = "",
    var title: String = "",
    var cycle: String = ""
) : Parcelable
