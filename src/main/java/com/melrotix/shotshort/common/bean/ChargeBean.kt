/*
 * Holds one charge attempt as a Parcelable: the product shown (template, ids, price text, amount,
 * type) plus its outcome and failure details. The nested Builder gathers values through chained
 * setters, each returning the same Builder, and build copies them into a new ChargeBean. Any
 * setter that is not called leaves an empty string, 0.0 or false.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so a property added to the
 * constructor is carried across parcels too. The var fields stay writable after construction, so
 * the result and failure details can be filled in later.
 */
@Parcelize
data class ChargeBean(
    val temple: String,
    val tempName: String,
    val productId: String,
    val priceLabel: String,
    val priceUnit: String,
    val productContent: String,
    val payAmount: Double,
    val productType: String,
    var chargeResult: Boolean,
    var failReason:String,
    var failSource:String,
    var failScene:String,
    var failErrorMsg:String,


) : Parcelable{

     class Builder {
        private var temple = ""
        private var tempName = ""
        private var productId = ""
        private var priceLabel = ""
        private var priceUnit = ""
        private var productContent = ""
        private var payAmount = 0.0
        private var productType = ""
        private var chargeResult = false
        private var failReason:String = ""
        private var failSource:String = ""
        private var failScene:String=""
        /**
         * No setter writes failScene or failErrorMsg, so build always passes these two as empty
         * strings; assign them through the bean's var properties after building.
         */
        private var failErrorMsg:String = ""

        fun setTemple(temple: String): Builder {
            this.temple = temple
            return this
        }

        fun setTempName(tempName: String): Builder {
            this.tempName = tempName
            return this
        }

        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        fun setPriceLabel(priceLabel: String): Builder {
            this.priceLabel = priceLabel
            return this
        }

        fun setPriceUnit(priceUnit: String): Builder {
            this.priceUnit = priceUnit
            return this
        }

        fun setProductContent(productContent: String): Builder {
            this.productContent = productContent
            return this
        }

        fun setPayAmount(payAmount: Double): Builder {
            this.payAmount = payAmount
            return this
        }

        fun setProductType(productType: String): Builder {
            this.productType = productType
            return this
        }

        fun setChargeResult(chargeResult: Boolean): Builder {
            this.chargeResult = chargeResult
            return this
        }
        fun setFailReason(failReason: String): Builder {
            this.failReason = failReason
            return this
        }

        fun setFailSource(failSource: String): Builder {
            this.failSource = failSource
            return this
        }

        /**
         * Each call makes a new ChargeBean from the current values, so later setter calls on the
         * same Builder do not change beans already built.
         */
        fun build(): ChargeBean {
            return ChargeBean(
                temple = temple,
                tempName = tempName,
                productId = productId,
                priceLabel = priceLabel,
                priceUnit = priceUnit,
                productContent = productContent,
                payAmount = payAmount,
                productType = productType,
                chargeResult = chargeResult,
                failReason = failReason,
                failSource = failSource,
                failScene = failScene,
                failErrorMsg = failErrorMsg
            )
        }
    }


}
