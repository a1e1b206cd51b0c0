/*
 * Schedules, records and cancels exact per-goal reminder broadcasts, and holds two UI helpers.
 * scheduleNextAlarm turns an "H:M" time and an optional weekday into a Calendar and passes it to
 * scheduleAlarm. scheduleAlarm sets a wake-up alarm for AlarmReceiver and saves the alarm as JSON
 * under filesDir/Alarms, in a file named by goalId. cancelAlarm rebuilds the same PendingIntent
 * from goalId alone, so the action and request code must stay in step across both methods.
 */
package app.goals

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.goal3.Alarm
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import com.google.gson.Gson
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.receiver.AlarmReceiver
import androidx.core.content.ContextCompat
import dv.f_2
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import java.io.File
import java.io.FileWriter
import java.text.ParseException
import java.util.Calendar

object GoalAlarms {

    /**
     * An existing alarm for the same goalId is replaced, because the PendingIntent matches on
     * action and request code and FLAG_UPDATE_CURRENT swaps in the new extras.
     */
    @Throws(ParseException::class)
    fun scheduleAlarm(
        context: Context, goal: GoalFirebase, time: Calendar, goalId: String, counter: Int,
        delayed: Boolean, anticipated: Boolean, lastWeek: Int
    ) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("delayed", delayed)
        intent.putExtra("counter", counter)
        intent.putExtra("anticipated", anticipated)
        intent.putExtra("last_week", lastWeek)
        intent.putExtra("goalId", goalId)

        intent.putExtra("goalId", goal.id)
        intent.putExtra("name", goal.name)
        intent.putExtra("total", goal.total)
        intent.putExtra("startValue", goal.startValue)
        intent.putExtra("status", goal.status)
        intent.putExtra("weeksRemaining", goal.weeksRemaining)
        intent.putExtra("valueSaved", goal.valueSaved)
        intent.putExtra("weekDay", goal.weekDay)
        intent.putExtra("hourReminder", goal.hourReminder)
        intent.putExtra("type", goal.type)

        // The action keeps each goal's intent distinct; extras alone would not, since
        // PendingIntent matching ignores them.
        intent.action = goalId
        // The request code is goalId's hash times 31, with Int overflow wrapping, so it stays the
        // same for a given goalId; Android 12 and up require an explicit mutability flag.
        val alarmIntent = PendingIntent.getBroadcast(
            context,
            goalId.hashCode() * 31,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            time.getTimeInMillis(),
            alarmIntent
        )

        // Fills startTime and endTime from the optional dates before serialization; a missing date
        // leaves the field null.
        goal.startTime = goal.startDate?.toDate()
        goal.endTime = goal.endDate?.toDate()

        val json: String = Gson().toJson(Alarm(goal, time.time, goalId, counter, delayed, anticipated, lastWeek))
        // The JSON overwrites any earlier file for this goalId; a write failure is only printed
        // and the alarm stays set.
        val file = File(context.filesDir, "Alarms")
        //noinspection ResultOfMethodCallIgnored
        if (!file.exists())
            file.mkdir()
        try {
            val gpxfile = File(file, goalId)
            FileWriter(gpxfile).use { writer ->
                writer.append(json)
                writer.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns without scheduling when hourMinute is null; a missing colon or a non-numeric part
     * throws, and so does a null goalId at the final call.
     */
    @JvmStatic
    fun scheduleNextAlarm(context: Context, goal: GoalFirebase, goalId: String?, hourMinute: String?, dayOfWeek: Int?) {
        if (hourMinute == null) {
            return
        }

        val split = hourMinute.split(":".toRegex()).toTypedArray()
        val hours = split[0].trim { it <= ' ' }.toInt()
        val mins = split[1].trim { it <= ' ' }.toInt()
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, mins)
        calendar.set(Calendar.SECOND, 0)
        val alarmDayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)

        when {
            // dayOfWeek uses Calendar numbering, Sunday 1 to Saturday 7. Example: today Thursday
            // (5) with dayOfWeek Monday (2) gives -3, so the date goes back to Monday and then 7
            // days on to next Monday; today Monday with dayOfWeek 5 moves 3 days ahead.
            dayOfWeek != null && alarmDayOfWeek != dayOfWeek -> {
                val shouldScheduleReminderBy = dayOfWeek - alarmDayOfWeek
                calendar.add(Calendar.DAY_OF_YEAR, shouldScheduleReminderBy)
                if (shouldScheduleReminderBy < 0) {
                    calendar.add(Calendar.DAY_OF_WEEK, 7)
                }
            }
            else -> {
                // On the same weekday, or with no weekday, a time already past today moves a week
                // ahead.
                val now: Calendar = Calendar.getInstance()
                if (now.after(calendar)) {
                    calendar.add(Calendar.DAY_OF_WEEK, 7)
                }
            }
        }

        scheduleAlarm(context, goal, calendar, goalId!!, 1, false, false, 0)
    }

    /**
     * Only the action and request code need to match the scheduled intent; the saved file is
     * deleted even when no alarm exists.
     */
    @JvmStatic
    fun cancelAlarm(context: Context, goalId: String) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = goalId
        val alarmIntent = PendingIntent.getBroadcast(
            context,
            goalId.hashCode() * 31,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarms = File(context.filesDir, "Alarms")
        File(alarms, goalId).delete()
        alarmMgr.cancel(alarmIntent)
    }

    /**
     * Sorts by week, then moves the first entry whose paid is false to the front. Example: weeks
     * 1, 2, 3 with paid true, false, false become 2, 1, 3. Nothing moves when that entry is
     * already first or when none is unpaid (indexOfFirst gives -1).
     */
    fun List<WeekGoal>.sortPaidFirst(): MutableList<WeekGoal> {
        val sortedList: List<WeekGoal> = sortedWith(WeekComparator())
        val swap: MutableList<WeekGoal> = sortedList.toMutableList()
        val index: Int = swap.indexOfFirst { it.paid == false }
        if (index > 0) {
            val v = swap[index]
            swap.removeAt(index)
            if (index > 0) {
                swap.add(0, v) // swap la 0
            } else {
                swap.add(-1, v)
            }
        }
        return swap
    }

    /**
     * Shows a rectangular tap-target prompt over view with the given string resources and forwards
     * every state change to listener; touches outside are captured and the prompt does not dismiss
     * itself.
     */
    fun showHelpDialog(view: View, activity: Activity, title: Int, description: Int, listener: f_2.f_3) {
        val builder = MaterialTapTargetPrompt.Builder(activity)
        builder.setTarget(view)
        builder.setPrimaryText(activity.getString(title))
        builder.setSecondaryText(activity.getString(description))
        builder.setPromptStateChangeListener { _, state -> listener.a(state) }
        builder.setBackgroundColour(ContextCompat.getColor(activity, R.color.colorPrimary))
        builder.setFocalColour(ContextCompat.getColor(activity, R.color.colorSurface))
        builder.setCaptureTouchEventOutsidePrompt(true)
        builder.setPromptBackground(RectanglePromptBackground())
        builder.setPromptFocal(RectanglePromptFocal())
        builder.setAutoDismiss(false)
        builder.show()
    }
}
