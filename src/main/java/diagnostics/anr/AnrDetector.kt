/*
 * Scans the system's list of processes in an error state for this app's process marked not
 * responding. For each match it saves an ANR report holding the main thread's current stack as a
 * JSON array of frame strings, and any failure during the scan goes to BelveRa.report.
 */
package diagnostics.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.belvera.BelveRa
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import logging.AdLogger
import org.json.JSONArray
import reporting.ErrorTracker

object AnrDetector {
    val appUid = Process.myUid()
    var lastStackTrace = ""
    val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    val reporter = AnrReporter()

    @JvmStatic
    fun reportAnrs(mgr: ActivityManager) {
        // Once BelveRa tracks this class, the scan is skipped entirely.
        if (BelveRa.isTracked(AnrDetector::class.java)) {
            return
        }
        try {
            // When processesInErrorState is null, the scan does nothing. Each entry must match
            // both the NOT_RESPONDING condition and this process's uid.
            mgr.processesInErrorState?.forEach { p ->
                if (p.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    p.uid == appUid
                ) {
                    val thread = Looper.getMainLooper().thread
                    val stack = JSONArray().apply {
                        thread.stackTrace.forEach {
                            put(it.toString())
                        }
                    }.toString()

                    // lastStackTrace changes only when a report is saved, so a main-thread stack
                    // that stays the same across scans yields one report.
                    if (stack != lastStackTrace && AdLogger.isReportableThread(thread)) {
                        lastStackTrace = stack
                        ErrorTracker.ErrorTrackerBuilder
                            .createAnrReport(p.shortMsg, stack)
                            .save()
                    }
                }
            }
        } catch (t: Throwable) {
            BelveRa.report(AnrDetector::class.java, t)
        }
    }
}
