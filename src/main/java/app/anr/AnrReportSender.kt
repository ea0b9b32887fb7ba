/*
 * Starts ANR handling once per process. When FacebookSdk.s() returns true, it first uploads stored
 * ANR reports and then starts polling through AnrDetector.start. sendReports loads the saved
 * report files, keeps the valid ones and sorts them with InstrumentData.compareTo. It then posts
 * at most five of them as a JSON array under "anr_reports". Only when the response reports success
 * are exactly those posted reports cleared; the rest stay untouched for a later run. Each method
 * first checks CrashShieldHandler and passes throwables to it.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.z0_2
import instrument.AnrUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportSender {
  private const val MAX_REPORTS = 5
  private val started = AtomicBoolean(false)

  @Synchronized
  @JvmStatic
  fun start() {
    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return
    try {
      // The flag is set before any work is done, so a later call is a no-op even if this one
      // throws partway through.
      if (started.getAndSet(true)) {
        return
      }
      if (FacebookSdk.s()) {
        sendReports()
      }
      AnrDetector.start()
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
    }
  }

  @JvmStatic
  @VisibleForTesting
  fun sendReports() {
    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return
    try {
      if (z0_2.W()) return
      val reports = AnrUtils.listReportFiles()
      val validReports = reports.map { InstrumentData.Builder.load(it) }.filter { it.isValid }
      val sortedReports = validReports.sortedWith { o1, o2 -> compareReports(o1, o2) }
      val reportArray = JSONArray()
      // With 8 valid reports, the first five in sorted order are posted. With 3, all three are
      // posted.
      for (i in 0 until minOf(sortedReports.size, MAX_REPORTS)){
        reportArray.put(sortedReports[i])
      }
      AnrUtils.postReports("anr_reports", reportArray) { response ->
        onReportsSent(sortedReports.take(MAX_REPORTS), response)
      }
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
    }
  }

  private fun compareReports(o1: InstrumentData, o2: InstrumentData): Int {
    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return 0
    return try {
      // If the comparison fails, the pair is treated as equal, so sorting continues.
      o1.compareTo(o2)
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
      0
    }
  }

  private fun onReportsSent(sentReports: List<InstrumentData>, response: GraphResponse) {
    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return
    try {
      if (response.error == null) {
        // A missing JSON object counts as failure. A missing "success" key throws JSONException,
        // which is caught below, so the reports are kept.
        val success = response.getJSONObject()?.getBoolean("success") == true
        if (success) {
          // The list is the same first-five slice that was posted, so unsent reports are never
          // cleared.
          sentReports.forEach(InstrumentData::clear)
        }
      }
    } catch (ignored: JSONException) {
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
    }
  }
}
