/*
 * Reads the Play install referrer once per install. startReferrerConnection connects the client,
 * and on an OK setup response handleInstallReferrer stores the referrer string in
 * AppPrefs.lastPageName and passes it to the user-info service's setPhone. A persisted
 * get_install_data flag stops later connection attempts once a read has started, and it is reset
 * when the read throws so that a later call can retry.
 */
package com.melrotix.shotshort.common.util

import app.prefs.AppPrefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.therouter.TheRouter

class InstallReferrerUtil {
  companion object {
    @get:JvmName("instance")
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InstallReferrerUtil() }

    fun getInstance() = instance
  }

  val tag = "GoogleInstallReferrerUtil"
  /**
   * Set on any setup response, not only OK; once true, later startReferrerConnection calls skip
   * connecting and go straight to handleInstallReferrer, which returns early if the client is not
   * ready.
   */
  var setupFinished = false
  private val userInfoService by lazy { TheRouter.get(IUserinfoService::class.java)!! }
  private val referrerClient =
    InstallReferrerClient.newBuilder(BaseApplication.instance).build()

  fun handleInstallReferrer() {
    if (!referrerClient.isReady) {
      return
    }
    // Written before the read so that the check in startReferrerConnection skips reconnecting; it
    // is set back to false if the read throws.
    MmkvStore.putValue("get_install_data", true)
    try {
      referrerClient.installReferrer.apply {
        val referrerUrl: String = installReferrer
        AppPrefs.lastPageName = referrerUrl
        println("$tag referrerUrl $referrerUrl")
        userInfoService.setPhone(referrerUrl)

      }
    } catch (e: Throwable) {
      MmkvStore.putValue("get_install_data", false)
    }

  }

  fun startReferrerConnection() {
    if (setupFinished) {
      handleInstallReferrer()
      return
    }
    // A stored true means a read has already run in an earlier call or session, so no new
    // connection is opened.
    if (MmkvStore.getBoolean("get_install_data", false)) {
      return
    }
    referrerClient.startConnection(object : InstallReferrerStateListener {
      override fun onInstallReferrerSetupFinished(responseCode: Int) {
        println("$tag  onInstallReferrerSetupFinished responseCode:$responseCode")
        setupFinished = true
        when (responseCode) {
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            handleInstallReferrer()
          }
        }
      }

      override fun onInstallReferrerServiceDisconnected() {
        println("$tag  GooglePlayInstallReferrer连接失败")
      }
    })
  }

}
