/*
 * Holds app-wide state in a single object. isAppFirstStart, isNotificationReportEnabled and
 * notificationDialogShowTime read or write MmkvStore on every access, and setFirstWatch writes to
 * it, so those values outlast the process. The other properties live only in memory and reset on
 * each new process. appStartTime is set when this object is first initialized, not necessarily at
 * launch.
 */
package app.prefs

import android.os.SystemClock
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.AppConfigBean
import com.melrotix.shotshort.common.model.AppLovinAdData
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.AdUnlockPageType

object AppPrefs {

    private const val FIRST_WATCH_KEY = "firstWatch"

    /**
     * Kept in memory only, so it returns to true in each new process.
     */
    var isEnabled = true

    var isAppFirstStart: Boolean
        get() {
            // Reads true until something stores false under this key.
            return MmkvStore.getBoolean("isAppFirstStart",true)
        }
        set(value) {
            MmkvStore.putValue("isAppFirstStart",value)
        }

    //入口ADtype
    var adData = AppLovinAdData(AdType.BANNER,AdUnlockPageType.BANNER, 0)

    //观看次数
    var watchCount = 0

    //是否手动展示过解锁
    var isUnlockShown = false

    //是否曾展示过dialog
    var isDialogShown = false

    //首次观看 mmkv
    fun setFirstWatch(value: Boolean) {
        // The value is only written here; this object defines no getter for it.
        MmkvStore.putValue(FIRST_WATCH_KEY,value)
    }

    /**
     * Kept in memory only and starts at 0 in each process.
     */
    var lastAdTime: Long = 0

    //appconfig
    var appConfig: AppConfigBean? = null

    //进入APP时间 毫秒
    var appStartTime = SystemClock.elapsedRealtime()

    //广告展示延迟
    var bannerDelayMs = 2500

    //当前是否有广告正在显示
    var isAdShowing = false

    //是否上报过通知
    var isNotificationReportEnabled:Boolean
        get() = MmkvStore.getBoolean("hasReportNotificationEnable",false)
        set(value) { MmkvStore.putValue("hasReportNotificationEnable",value)}
    //上一个页面的名字
    var lastPageName = ""
    //上次展示通知对话框时间
    var notificationDialogShowTime:Long
        get() {
            return MmkvStore.getLong("notification_dialog_show_time")
        }
        set(value) {
            MmkvStore.putValue("notification_dialog_show_time",value)
        }

}
