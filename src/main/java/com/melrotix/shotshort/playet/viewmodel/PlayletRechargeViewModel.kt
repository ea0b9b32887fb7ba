package com.melrotix.shotshort.playet.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.model.RechargePageReqData
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.PlayletRepository
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayletRechargeViewModel @Inject constructor(
    private val model: PlayletRepository
) : BaseViewModel() {

    val subscribeLiveData = MutableLiveData<ChargeProductData?>()
    val productLiveData = MutableLiveData<ChargeProductData?>()
    val resultLiveData = MutableLiveData<Pair<Boolean, String>>()

    /**
     * This stays null until loadRechargePage gets a result.
     */
    var rechargeReqData: RechargePageReqData? = null

    // 加载充值商品
    fun loadGoods() {
        liveDataCallBack({
            model.fetchGoods()
        }, { data ->
            val list = data?.goods?.plus(data.subscribeGoods)?.map { g ->
                PayItemBean(g.storeId.toString(), g.price.toString(), isSubscribe = g.type == 3)
            }
            Logger2.log("purchase detail ->  $list")
            // 查询商店价格后回填到商品
            GoogleBillingUtil.getInstance().fetchProductPrice(list ?: emptyList()) { payItems ->
                data?.goods?.map { product ->
                    payItems.find { p -> p.productId == product.storeId }?.run {
                        // The server label stays unless the store returns a match with a non-null
                        // price.
                        price?.let {
                            product.priceLabel = it
                        }
                    }
                    // 设置商品价格单位
                    val currency = payItems.firstOrNull()
                    // Every product takes the currency of the first store item, not of its own
                    // match. With no store items, the existing unit is kept.
                    product.priceUnit = currency?.countryCode ?: product.priceUnit
                }
                data?.subscribeGoods?.map { product ->
                    payItems.find { p -> p.productId == product.storeId }?.run {
                        price?.let {
                            product.priceLabel = it
                        }
                    }
                    // 设置商品价格单位
                    val currency = payItems.firstOrNull()
                    product.priceUnit = currency?.countryCode ?: product.priceUnit
                }
                // This posts only after the price lookup calls back. It posts even when data is
                // null or no prices matched.
                productLiveData.postValue(data)
            }
        }, {
            it.printStackTrace()
            // A throwable with no message shows an empty toast.
            val message = it.message ?: ""
            AppContextHolder.getContext().makeToast(message, Toast.LENGTH_SHORT).show()
        })
    }

    fun loadRechargePage() {
        liveDataCallBack({
            model.fetchSubscribeGoods()
        }, { data ->
            val list = data?.goods?.plus(data.subscribeGoods)?.map { g ->
                PayItemBean(g.storeId.toString(), g.price.toString(), isSubscribe = g.type == 3)
            }
            Logger2.log("purchase detail ->  $list")
            // 查询商店价格后回填到商品
            GoogleBillingUtil.getInstance().fetchProductPrice(list ?: emptyList()) { payItems ->
                data?.goods?.map { product ->
                    payItems.find { p -> p.productId == product.storeId }?.run {
                        price?.let {
                            product.priceLabel = it
                        }
                    }
                    // 设置商品价格单位
                    val currency = payItems.firstOrNull()
                    product.priceUnit = currency?.countryCode ?: product.priceUnit
                }
                data?.subscribeGoods?.map { product ->
                    payItems.find { p -> p.productId == product.storeId }?.run {
                        price?.let {
                            product.priceLabel = it
                        }
                    }
                    // 设置商品价格单位
                    val currency = payItems.firstOrNull()
                    product.priceUnit = currency?.countryCode ?: product.priceUnit
                }
                subscribeLiveData.postValue(data)
            }

            // This is set as soon as the request returns, before the store price lookup calls
            // back, so it can be read before subscribeLiveData posts. A missing tempId becomes
            // "0".
            rechargeReqData = RechargePageReqData((data?.tempId ?: 0).toString(), data?.tempName ?: "", true, "")
        }, {
            // On failure the ids are empty, the flag is false, and subscribeLiveData is never
            // posted.
            rechargeReqData = RechargePageReqData("", "", false, it.message ?: "")
        })
    }


}
