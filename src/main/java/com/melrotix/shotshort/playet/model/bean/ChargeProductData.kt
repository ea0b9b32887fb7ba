/*
 * Holds one set of charge options as a Parcelable data class, grouping lists of ChargeProductBean
 * items with a default member item, id fields and optional ApplovinInfoData.
 */
package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeProductData(

    var isShow: Boolean = false,

    var tempId:Int=0,
    var tempName: String = "",
    var monthCardId:Int=0,
    var chargeId:Int=0,
    var skuAdId:Int=0,
    var isPay:Int=0,
    var priceUnit: String = "",
    var goods: List<ChargeProductBean>? = ArrayList(),
    var memberGoods: List<ChargeProductBean>? = ArrayList(),
    var subscribeGoods: ArrayList<ChargeProductBean> = ArrayList(),
    var defaultMember: ChargeProductBean? = null,
    var applovinInfo: ApplovinInfoData? = null
) : Parcelable
