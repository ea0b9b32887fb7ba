/*
 * Carries one charge dialog's setup as a Parcelable: product list, pop type and text, with
 * defaults such as timeCount 120 and unit "$".
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeControlBean(
    var chargeList: List<DialogChargeProductBean>? = null,
    val popType: Int,
    val text: ChargeDialogContentBean,
    var timeCount: Int = 120,
    var priceUnit: String = "$",
    var tempId: String = "0",
    var tempName: String = ""
) : Parcelable
