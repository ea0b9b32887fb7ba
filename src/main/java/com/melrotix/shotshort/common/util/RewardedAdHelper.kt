/*
 * Loads and shows AppLovin MAX rewarded ads and reports each step to SensorEventReporter.
 * preloadAd only starts a load. showRewardedAd shows the ad at once when it is ready; otherwise it
 * shows a loading dialog, starts a load, and lets onAdLoaded show the ad when it arrives. Each
 * call installs one listener that keeps reward and auto-show state in local variables and reports
 * request, show, click and close events. When a pull-up source button is given, it also posts an
 * AdUnlockResultData under AD_UNLOCK_RESULT_KEY.
 */
package com.melrotix.shotshort.common.util

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.draledor.base.base.activity.BaseBindActivity
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.model.AdClickData
import com.melrotix.shotshort.common.model.AdCloseData
import com.melrotix.shotshort.common.model.AdRequestData
import com.melrotix.shotshort.common.model.AdRequestResultData
import com.melrotix.shotshort.common.model.AdShowData
import com.melrotix.shotshort.common.model.AdUnlockResultData
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.view.LoadingDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference
import app.prefs.AppPrefs

class RewardedAdHelper {

  companion object {
    /**
     * LiveEventBus key under which unlock outcomes are posted; subscribers must use the same key
     * to receive them.
     */
    const val AD_UNLOCK_RESULT_KEY = "ad_unlock_result"
  }

  /**
   * An empty id is ignored. Otherwise the request is tracked and a load starts with no listener
   * attached, so showRewardedAd for the same ad unit can find the ad ready.
   */
  fun preloadAd(act: Activity, adId: String, adType: AdType) {
    if (adId.isEmpty()) {
      return
    }
    val rewardedAd: MaxRewardedAd = MaxRewardedAd.getInstance(adId, act)
    SensorEventReporter.trackAdRequest(
      AdRequestData(adAppId = adId, adType = adType)
    )
    rewardedAd.loadAd()
  }

  /**
   * onClose is invoked only from onAdHidden. On a load or display failure it is never called, and
   * the bus post, when a source button is given, is the only signal.
   */
  fun showRewardedAd(
    act: Activity, adId: String,
    adType: AdType,
    pagePullupTypeSourceButton: String = "",
    adVideoInfo: AdVideoInfo = AdVideoInfo(),
    onClose: (isRewarded: Boolean) -> Unit,
  ) {
    // With an empty id, only a toast is shown: nothing is tracked and onClose is not called.
    if (adId.isEmpty()) {
      makeToast(appContext, "ad id is empty", 0).show()
      return
    }
    val rewardedAd: MaxRewardedAd = MaxRewardedAd.getInstance(adId, act)
    // Both flags are captured by the listener below. isRewarded is read when the ad closes, and
    // needAutoShow keeps onAdLoaded from showing the ad more than once.
    var isRewarded = false
    var needAutoShow = true
    // The listener reaches the dialog and the activity only through weak references, so a null
    // get() skips showing or dismissing the dialog.
    val loadingDialogRef = WeakReference(LoadingDialog.newInstance())
    val activityRef = WeakReference(act)
    // A ready ad is shown directly, with no dialog and no request tracked. needAutoShow stays true
    // until onAdDisplayed clears it.
    if (rewardedAd.isReady) {
      rewardedAd.showAd()
    } else {
      val curAct = activityRef.get()
      // The dialog needs supportFragmentManager, so it is shown only for BaseBindActivity hosts.
      if (curAct is BaseBindActivity<*>) {
        loadingDialogRef.get()?.showDialog(curAct.supportFragmentManager, "LoadingDialog")
      }
      SensorEventReporter.trackAdRequest(
        AdRequestData(adAppId = adId, adType = adType)
      )
      rewardedAd.loadAd()
      Logger2.logErrorTagged("MaxAd", "广告尚未成功加载")
    }
    rewardedAd.setListener(object : MaxRewardedAdListener {
      override fun onRewardedVideoStarted(ad: MaxAd) {
        Logger2.logDebugTagged("MaxAd", "onRewardedVideoStarted")
      }

      override fun onRewardedVideoCompleted(ad: MaxAd) {
        Logger2.logDebugTagged("MaxAd", "onRewardedVideoCompleted")
      }

      override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        Logger2.logDebugTagged("MaxAd", "onUserRewarded")
        // The only place the reward flag is set; onAdHidden reads it for the toast, the onClose
        // argument and the unlock result.
        isRewarded = true
      }

      override fun onAdLoaded(ad: MaxAd) {
        Logger2.logDebugTagged("MaxAd", "onAdLoaded")
        loadingDialogRef.get()?.dismissAllowingStateLoss()
        // loadTime is measured from AppPrefs.adData.startLoadTime, not from this load call; a mark
        // of 1000 and a callback at 3500 give 2500 ms.
        SensorEventReporter.trackAdRequestResult(
          AdRequestResultData(
            adPlatform = ad.networkName,
            adAppId = adId,
            adId = ad.networkPlacement,
            adType = adType,
            adTitle = "",
            adDesc = "",
            isSuccess = true,
            failReason = "",
            loadTime = System.currentTimeMillis() - AppPrefs.adData.startLoadTime
          )
        )
        // needAutoShow is cleared here and in both display callbacks, so a later onAdLoaded on
        // this listener does not show the ad again.
        if (rewardedAd.isReady && needAutoShow) {
          rewardedAd.showAd()
          needAutoShow = false
        }
      }

      override fun onAdDisplayed(ad: MaxAd) {
        Logger2.logDebugTagged("MaxAd", "onAdDisplayed")
        needAutoShow = false
        SensorEventReporter.trackAdShow(
          AdShowData(
            adPlatform = ad.networkName,
            adAppId = adId,
            adId = ad.networkPlacement,
            adType = adType,
            adTitle = "",
            adDesc = "",
            isFill = true,
            isShow = true,
            revenue = ad.revenue,
            revenuePrecision = ad.revenuePrecision,
            adVideoInfo = adVideoInfo
          )
        )
      }

      override fun onAdHidden(ad: MaxAd) {
        Logger2.logDebugTagged("MaxAd", "onAdHidden")
        // Closing before the reward callback leaves isRewarded false, which shows this toast and
        // passes false to onClose.
        if (!isRewarded) {
          makeToast(appContext, "Rewarded Time Not Reached", 0).show()
        }
        // onClose runs before the close is tracked and before the bus post.
        onClose.invoke(isRewarded)
        SensorEventReporter.trackAdClose(
          AdCloseData(
            adPlatform = ad.networkName,
            adAppId = adId,
            adId = ad.networkPlacement,
            adType = adType,
            adTitle = "",
            adDesc = "",
            closePlaybackTime = System.currentTimeMillis() - AppPrefs.adData.startLoadTime,
            revenue = ad.revenue,
            revenuePrecision = ad.revenuePrecision,
            adVideoInfo = adVideoInfo
          )
        )
        // An empty failReason marks a rewarded close; an unrewarded close posts isSuccess false.
        if (pagePullupTypeSourceButton.isNotEmpty()) {
          LiveEventBus.get<AdUnlockResultData>(AD_UNLOCK_RESULT_KEY).post(
            AdUnlockResultData(
              templeId = "",
              isSuccess = isRewarded,
              failReason = if (isRewarded) "" else "广告未达到奖励时长",
              adnSource = ad.networkName,
              adnAdId = ad.networkPlacement,
              pageType = SensorEventReporter.toAdUnlockPageType(adType),
              pagePullupType = SensorEventReporter.toPullupType(pagePullupTypeSourceButton),
              merchantAdDetail = "",
              merchantAdId = adId,
            )
          )
        }
      }

      override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Logger2.logDebugTagged("MaxAd", "onAdLoadFailed")
        // On a load failure the dialog is dismissed and the failure is tracked with empty platform
        // and placement, since no MaxAd exists.
        loadingDialogRef.get()?.dismissAllowingStateLoss()
        SensorEventReporter.trackAdRequestResult(
          AdRequestResultData(
            adPlatform = "",
            adAppId = adId,
            adId = "",
            adType = adType,
            adTitle = "",
            adDesc = "",
            isSuccess = false,
            failReason = error.message,
            loadTime = System.currentTimeMillis() - AppPrefs.adData.startLoadTime
          )
        )
        if (pagePullupTypeSourceButton.isNotEmpty()) {
          LiveEventBus.get<AdUnlockResultData>(AD_UNLOCK_RESULT_KEY).post(
            AdUnlockResultData(
              templeId = "",
              isSuccess = false,
              failReason = "广告加载失败",
              adnSource = "",
              adnAdId = "",
              pageType = SensorEventReporter.toAdUnlockPageType(adType),
              pagePullupType = SensorEventReporter.toPullupType(pagePullupTypeSourceButton),
              merchantAdDetail = "",
              merchantAdId = adId,
            )
          )
        }
      }

      override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Logger2.logDebugTagged("MaxAd", "onAdDisplayFailed")
        // A failed display also ends auto-show. It is tracked as filled but not shown.
        needAutoShow = false
        SensorEventReporter.trackAdShow(
          AdShowData(
            adPlatform = ad.networkName,
            adAppId = adId,
            adId = ad.networkPlacement,
            adType = adType,
            adTitle = "",
            adDesc = "",
            isFill = true,
            isShow = false,
            revenue = ad.revenue,
            revenuePrecision = ad.revenuePrecision,
            adVideoInfo = adVideoInfo
          )
        )
        if (pagePullupTypeSourceButton.isNotEmpty()) {
          LiveEventBus.get<AdUnlockResultData>(AD_UNLOCK_RESULT_KEY).post(
            AdUnlockResultData(
              templeId = "",
              isSuccess = false,
              failReason = "广告曝光失败",
              adnSource = ad.networkName,
              adnAdId = ad.networkPlacement,
              pageType = SensorEventReporter.toAdUnlockPageType(adType),
              pagePullupType = SensorEventReporter.toPullupType(pagePullupTypeSourceButton),
              merchantAdDetail = "",
              merchantAdId = adId,
            )
          )
        }
      }

      // Each click is tracked as valid, with the revenue MAX reports for the ad.
      override fun onAdClicked(ad: MaxAd) {
        Logger2.logDebugTagged("MaxAd", "onAdClicked")
        SensorEventReporter.trackAdClick(
          AdClickData(
            adPlatform = ad.networkName,
            adAppId = adId,
            adId = ad.networkPlacement,
            adType = adType,
            adTitle = "",
            adDesc = "",
            isValid = true,
            revenue = ad.revenue,
            revenuePrecision = ad.revenuePrecision,
            adVideoInfo = adVideoInfo
          )
        )
      }

    })
  }
}
