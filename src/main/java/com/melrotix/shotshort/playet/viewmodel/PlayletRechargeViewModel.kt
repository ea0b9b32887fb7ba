/*
 * Loads two recharge product lists from the repository and publishes each through its own LiveData
 * for the UI to observe. loadGoods fills productLiveData, while loadRechargePage fills
 * subscribeLiveData and records the outcome in rechargeReqData.
 */
package com.melrotix.shotshort.playet.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.model.RechargePageReqData
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.playet.model.PlayletRepository
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayletRechargeViewModel @Inject constructor(
    private val model: PlayletRepository
) : BaseViewModel() {

    /**
     * Filled only by loadRechargePage.
     */
    val subscribeLiveData = MutableLiveData<ChargeProductData?>()
    val productLiveData = MutableLiveData<ChargeProductData?>()
    val resultLiveData = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Stays null until loadRechargePage completes. On success it carries the template id and name
     * with true and an empty message. On failure it carries empty ids, false and the error
     * message.
     */
    var rechargeReqData: RechargePageReqData? = null

    // 加载充值商品
    fun loadGoods() {
        // The goods keep the price labels the server gives; the store is not asked for prices.
        liveDataCallBack({
            model.loadChargeProduct()
        }, { data ->
            Logger2.log("purchase detail ->  ${data?.goods}")
            // postValue lets this callback run off the main thread.
            productLiveData.postValue(data)
        }, {
            it.printStackTrace()
            val message = it.message ?: ""
            // A throwable with no message still shows a toast, with empty text.
            makeToast(AppContextHolder.appContext, message, Toast.LENGTH_SHORT).show()
        })
    }

    fun loadRechargePage() {
        liveDataCallBack({
            model.loadLimitChargeProduct()
        }, { data ->
            Logger2.log("purchase detail ->  ${data?.goods}")
            subscribeLiveData.postValue(data)
            // A missing tempId becomes "0".
            rechargeReqData = RechargePageReqData((data?.tempId ?: 0).toString(), data?.tempName ?: "", true, "")
        }, {
            rechargeReqData = RechargePageReqData("", "", false, it.message ?: "")
        })
    }


}
