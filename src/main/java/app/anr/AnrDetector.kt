/*
 * Polls every 500 ms on one background thread for processes with this app's uid that are in the
 * not-responding state. When one is found, it saves the main thread's stack trace as instrument
 * data. start schedules checkTask at a fixed rate. Each run gets the ActivityManager from the SDK
 * application context and passes it to checkProcessErrors. Every entry point first asks
 * CrashShieldHandler whether the object is flagged and returns early if so; throwables are passed
 * to CrashShieldHandler.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import instrument.AnrUtils
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
  private const val checkIntervalMs = 500
  /**
   * Error-state entries count only when their uid matches this process's uid.
   */
  private val uid = Process.myUid()
  private val scheduler = Executors.newSingleThreadScheduledExecutor()
  /**
   * Shared between runs so a hang that lasts several polls is saved only once. For example, the
   * same trace at 0, 500 and 1000 ms gives one saved report.
   */
  private var lastReportedMessage: String? = ""

  private val checkTask = Runnable {
    if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return@Runnable
    try {
      val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      checkProcessErrors(am)
    } catch (ignored: Exception) {
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
    }
  }

  @JvmStatic
  @VisibleForTesting
  fun checkProcessErrors(manager: ActivityManager?) {
    if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
    try {
      // A null manager or a null error list means nothing is checked on this run.
      manager?.processesInErrorState?.forEach { proc ->
        if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && proc.uid == uid) {
          val mainThread = Looper.getMainLooper().thread
          val stackTrace = AnrUtils.getStackTrace(mainThread)
          if (stackTrace != lastReportedMessage && AnrUtils.isBlocking(mainThread)) {
            lastReportedMessage = stackTrace
            val agg = InstrumentData.Builder.build(proc.shortMsg, stackTrace)
            agg.save()
          }
        }
      }
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
    }
  }

  @JvmStatic
  @VisibleForTesting
  fun start() {
    if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
    try {
      // The first check runs at once and then every 500 ms. This object has no guard against a
      // second call, which would schedule a second task.
      scheduler.scheduleAtFixedRate(checkTask, 0, checkIntervalMs.toLong(), TimeUnit.MILLISECONDS)
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
    }
  }
}
