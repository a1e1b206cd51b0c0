/*
 * Checks the reminder path end to end. Goals and their weeks are stored through the Firestore
 * services. AlarmReceiver hands work to WorkManager, whose worker posts a notification that opens
 * GoalDetailActivity for that goal and sets the next alarm. After a boot, alarms saved as JSON
 * files under filesDir/Alarms are set again on AlarmManager. The work runs on other threads, so
 * each test polls the shadowed managers while idling the main looper, giving up after 10 s.
 */
package com.lanvato.fiftytwoweeks.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import app.goal3.Alarm
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.goals.firestore.GoalFirestoreService
import app.goals.firestore.WeekGoalService
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() = stopKoin()

    /** WorkManager schedules work only in its default process: the one the test runs in. */
    private fun startWorkManager() =
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())

    /**
     * Stores a goal plus one paid and one unpaid week. The defaults give a weekday reminder at
     * 20:00.
     */
    private fun storeGoal(id: String, name: String, hourReminder: String = "20:00", weekDay: Int? = 2) {
        val goal = GoalFirebase(id = id, name = name, total = 13780.0, hourReminder = hourReminder, weekDay = weekDay)
        val batch = FirebaseFirestore.getInstance().batch()
        // saveItem adds the goal to the batch; the commit that follows sends it.
        GoalFirestoreService(context).saveItem(goal, batch)
        batch.commit()
        WeekGoalService(context, id).run {
            saveWeekGoal(WeekGoal(id = "w1", week = 1, value = 10.0, paid = true))
            saveWeekGoal(WeekGoal(id = "w2", week = 2, value = 20.0, paid = false))
        }
    }

    @Test
    fun theAlarmPostsTheDueWeekReminderThatOpensTheGoal() {
        // The userReference goes under the default preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userReference", "u1").commit()
        storeGoal("alarm1", "Trip")
        // This goal has no weekday and an hour of 0:00, which has already passed at any time of
        // day.
        storeGoal("alarm2", "Car", hourReminder = "0:00", weekDay = null)
        // The reminder's work waits for a validated connection.
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        startWorkManager()

        // The worker runs on WorkManager's threads and its Firestore reads answer on the main looper.
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for ((count, goalId) in listOf("alarm1", "alarm2").withIndex()) {
            // Calls the receiver directly, without a broadcast.
            AlarmReceiver().onReceive(context, Intent().putExtra("goalId", goalId).putExtra("counter", 2))
            val deadline = System.currentTimeMillis() + 10_000
            // Waits until the count passes the loop index, that is, one new notification per goal.
            // At the deadline, the loop moves on and the assertions below report anything missing.
            while (notifications.allNotifications.size <= count && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // The PendingIntent's saved intent shows which screen a tap on the notification opens.
        val opened = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(listOf(GoalDetailActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(setOf("alarm1", "alarm2"), opened.map { it.getParcelableExtra<GoalFirebase>("goal_firebase")!!.id }.toSet())
        // Each goal's next reminder lies ahead, also that of the goal without a weekday whose hour has passed today.
        val next = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // One next alarm for each of the two goals.
        assertEquals(2, next.size)
        assertTrue(next.all { it.triggerAtTime > System.currentTimeMillis() })
    }

    @Test
    fun afterARebootTheSavedAlarmsAreSetAgain() {
        val goal = GoalFirebase(id = "boot1", name = "Car", hourReminder = "08:30", weekDay = 3)
        // Two days ahead, with milliseconds zeroed so the saved time can equal the trigger time
        // exactly.
        val time = Calendar.getInstance().apply { add(Calendar.DATE, 2); set(Calendar.MILLISECOND, 0) }
        File(context.filesDir, "Alarms").mkdirs()
        // The file is named after the goal id and holds the Gson form of the Alarm.
        File(File(context.filesDir, "Alarms"), "boot1").writeText(Gson().toJson(Alarm(goal, time.time, "boot1", 1, false, false, 0)))
        startWorkManager()

        // Calls the receiver directly with the boot action.
        BootCompletedReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val alarm = alarms.scheduledAlarms.single()
        // The alarm is set for exactly the saved time, not a recomputed one.
        assertEquals(time.timeInMillis, alarm.triggerAtTime)
        // The alarm's PendingIntent targets AlarmReceiver and carries the goal id.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        assertEquals("boot1", fired.getStringExtra("goalId"))
    }
}
