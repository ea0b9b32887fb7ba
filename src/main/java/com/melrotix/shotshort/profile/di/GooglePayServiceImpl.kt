/*
 * Sends purchase data to GooglePayViewModel.requestReportConfig. The view model wraps a
 * ProfileRepository taken from the Hilt singleton graph when the service is built. googlePay
 * forwards params the caller has already built, on the main thread. silentPurchase rebuilds params
 * from orders stored in Room and sends one request per order whose userId string equals
 * userInfoService.getRegion(). The user-info service is looked up through TheRouter only on first
 * use.
 */
package com.melrotix.shotshort.profile.di

import android.os.Handler
import android.os.Looper
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.profile.model.ProfileRepository
import com.melrotix.shotshort.profile.viewmodel.GooglePayViewModel
import com.therouter.TheRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class GooglePayServiceImpl : IGooglePayService {
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The !! throws if TheRouter returns no IUserinfoService, and that happens only when
     * silentPurchase first reads userInfoService.
     */
    private val userInfoServiceLazy = lazy { TheRouter.get(IUserinfoService::class.java)!! }
    private val userInfoService: IUserinfoService by userInfoServiceLazy


    private var viewModel: GooglePayViewModel? = null

    init {
        // The Hilt application graph must already exist when this service is constructed, because
        // the repository is pulled from it here.
        val appEntryPoint: GooglePayServiceImpl.GooglePayEntryPoint = EntryPointAccessors.fromApplication(
            BaseApplication.instanceHolder,
            GooglePayServiceImpl.GooglePayEntryPoint::class.java,
        )
        val repository = appEntryPoint.getPayRepository()
        viewModel = GooglePayViewModel(repository)
    }


    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GooglePayEntryPoint {
        fun getPayRepository(): ProfileRepository
    }


    override fun silentPurchase(show: Boolean) {
        // 查看数据库是否有没上报成功的订单 有的话 走购买上报
        val googleOrderList = RoomDataBaseManager.instance.getGoogleOrderDao().getAllOrders()
        // A null list skips all work, and orders that fail the userId check are ignored.
        googleOrderList?.let { list ->
            for (googleOrder in list) {
                if ("${googleOrder.userId}" == userInfoService.getRegion()) {
                    val params: HashMap<String, Any> = hashMapOf()
                    params["productToken"] = googleOrder.purchaseToken
                    params["productId"] = googleOrder.storeId
                    params["goodsId"] = googleOrder.goodsId
                    params["source"] = googleOrder.source


                    // Optional fields are added only when they are non-null, and the book and
                    // chapter ids are converted with toInt before sending.
                    googleOrder.bookId?.let { bookId ->
                        params["bookId"] = bookId.toInt()
                    }
                    googleOrder.chapterId?.let { chapterId ->
                        params["chapterId"] = chapterId.toInt()
                    }
                    googleOrder.packageName?.let { packageName ->
                        params["packageName"] = packageName
                    }
                    googleOrder.tempId?.let { tempId ->
                        params["tempId"] = tempId
                    }

                    // Price and currency come from the cached goods detail keyed by the store
                    // product id; if no detail is cached, the request is sent without them.
                    val goodsDetailInfo = RoomDataBaseManager.instance.getGoodsDetailDao()
                        .getGoodsDetail("${params["productId"]}")
                    goodsDetailInfo?.let { detail ->
                        params["currencyCode"] = detail.countryCode
                        params["priceAmount"] = detail.price
                    }
                    // Each matching order fires its own request in list order, with show passed
                    // through unchanged.
                    viewModel?.requestReportConfig(params,show)
                }
            }
        }

    }

    override fun googlePay(params: HashMap<String, Any>,show: Boolean) {
        // The request is posted to the main looper, so the view model is called on the main thread
        // whatever the caller's thread, and googlePay returns before it runs.
        handler.post {
            viewModel?.requestReportConfig(params,show)
        }
    }
}
