/*
 * Pairs two required, non-null NormalGood lists, normalGoods and subGoods, in one immutable value.
 */
package com.melrotix.shotshort.home.model.bean

data class Goods(
    val normalGoods: List<NormalGood>,
    val subGoods: List<NormalGood>
)
