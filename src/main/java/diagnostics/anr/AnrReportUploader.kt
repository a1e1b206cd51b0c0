/*
 * Gathers saved ANR report files and keeps the valid ones. It sends the newest five under
 * "anr_reports" and hands the full sorted list to AnrReportCallback.
 */
package diagnostics.anr

import com.facebook.internal.h0_2
import app.belvera.BelveRa
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import logging.AdLogger
import org.json.JSONArray
import reporting.ErrorTracker

object AnrReportUploader {

    val uploadInProgress = AtomicBoolean(false)

    @JvmStatic
    fun uploadAnrReports() {
        if (BelveRa.isTracked(AnrReportUploader::class.java)) {
            return
        }
        try {
            // When h0_2.x() returns true, nothing is read or sent.
            if (h0_2.x()) {
                return
            }
            // A missing directory gives an empty list, and an empty array is still sent. The
            // comparator puts other before crash, so timestamps sort in descending order, for
            // example 300, 200, 100.
            val reports = AdLogger.getReportDirectory()
                ?.listFiles { f ->
                    f.isFile && f.name.contains("anr_")
                }.orEmpty()
                .map { fm ->
                    ErrorTracker.ErrorTrackerBuilder.fromFile(fm)
                }
                .filter { crash -> crash.isValid() }
                .sortedWith { crash, other ->
                    other.getTimestamp().compareTo(crash.getTimestamp())
                }
            // Only the first five reports are sent
            val array = JSONArray()
            for (i in 0 until min(reports.size, 5)) {
                array.put(reports[i])
            }
            AdLogger.sendReports(
                "anr_reports",
                array,
                AnrReportCallback(reports)
            )
        } catch (e: Throwable) {
            BelveRa.report(AnrReportUploader::class.java, e)
        }
    }
}
