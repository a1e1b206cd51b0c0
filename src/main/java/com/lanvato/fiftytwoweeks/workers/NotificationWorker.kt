/*
 * Builds goal reminders from alarm data. doWork reads the goal id, counter, delay flags and last
 * week from its input and fetches the goal document under the stored user reference.
 * GoalLoadCallback takes that goal and queries the goal's weeks into a GoalWeekCallback that
 * carries the same values on. The companion functions take the worker for its application context:
 * showGoalNotification posts the text chosen by counter, and scheduleAlarm sets an alarm a
 * counter's number of days ahead at the goal's reminder time.
 */
package com.lanvato.fiftytwoweeks.workers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager

import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity

import app.compat.EmptyCompat

import encoding.InstanceEncoder

import app.goals.firestore.Callback
import app.goals.firestore.CallbackFailureListener
import app.goals.firestore.ResultSuccessListener
import app.goals.firestore.SingleGoalCallback
import app.goals.firestore.WeekGoalService

import app.goals.CurrencyFormatter
import app.goals.FirebaseAuthHolder
import app.goals.GoalAlarms

import java.io.File
import java.util.Calendar

import app.goal3.GoalFirebase
import app.goal3.WeekGoal

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val instance: InstanceEncoder by lazy { InstanceEncoder.getInstance() }
    var retryCount: Int = 0

    /**
     * The Firestore read below completes asynchronously, so the goal reaches the listeners only
     * after this method has returned its result.
     */
    override fun doWork(): Result {
        val goalId = inputData.getString("goalId")
        val counter = inputData.getInt("counter", 1)
        val isDelayed = inputData.getBoolean("delayed", false)
        val isAntecipated = inputData.getBoolean("anticipated", false)
        val lastWeek = inputData.getInt("last_week", 0)


        // With no goal id there is no service, and GoalLoadCallback then does nothing.
        val service = goalId?.let { WeekGoalService(applicationContext, it) }
        val goalLoadCallback = GoalLoadCallback(
            service,
            this,
            isDelayed,
            counter,
            goalId,
            isAntecipated,
            lastWeek
        )

        // The user reference names the Firestore collection that holds this user's goals; a
        // NullPointerException while reading it gives an empty reference.
        val preferenceUserReference: String? = try {
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString("userReference", null)
        } catch (e: NullPointerException) {
            ""
        }
        // File.separator is "/" on Android, so a reference R yields the collection path R/goals.
        val goalsPath = preferenceUserReference + File.separator + "goals"

        // Success goes through SingleGoalCallback to goalLoadCallback, and failure reaches the
        // same callback through CallbackFailureListener.
        if (goalId != null) {
            FirebaseFirestore.getInstance().collection(goalsPath).document(goalId).get()
                .addOnSuccessListener(ResultSuccessListener(SingleGoalCallback(goalLoadCallback)))
                .addOnFailureListener(CallbackFailureListener(goalLoadCallback))
        }

        return Result.success()
    }

    /**
     * Second step of the load: keeps the worker's input values and, once the goal arrives, starts
     * the week query that hands the goal and those values to GoalWeekCallback.
     */
    class GoalLoadCallback(
        private val service: WeekGoalService?,
        private val worker: NotificationWorker,
        private val delayed: Boolean,
        private val counter: Int,
        private val goalId: String?,
        private val anticipated: Boolean,
        private val lastWeek: Int
    ) :
        Callback<GoalFirebase?> {
        override fun onResult(value: GoalFirebase?) {
            // A null goal is still handed on to GoalWeekCallback.
            val goal = value
            // In doWork a null service only comes from a null goalId, and it ends the chain here.
            if (service != null) {
                service.queryWeeks(
                    service.collectionRef(),
                    GoalWeekCallback(goal, this.worker, delayed, counter, goalId, anticipated, lastWeek)
                )
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "52WeeksChannel"

        /**
         * Posts one notification for the goal; a null goal posts nothing. Counter selects the
         * text: 1 shows the last week's number and value, 3 only the value, 2 fixed text, and 1
         * and 3 greet a signed-in, non-anonymous user by first name. Any other counter leaves
         * title and message empty.
         */
        fun showGoalNotification(
            worker: NotificationWorker,
            goal: GoalFirebase?,
            lastWeek: WeekGoal?,
            counter: Int
        ) {
            val context = worker.applicationContext

            goal?.let {


                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // From Android O a notification needs a channel; creating one again with an
                // existing id updates it and adds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    EmptyCompat.noopAction()

                    val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                    channel.description = "Notificações do app" + context.getString(R.string.app_name)
                    notificationManager.createNotificationChannel(channel)
                }

                val i = Intent(context, GoalDetailActivity::class.java)
                i.putExtra("goal_firebase", it)
                i.putExtra("start_main", true)
                // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // added there.
                val flags: Int = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // The request code comes from the goal id, so FLAG_UPDATE_CURRENT replaces the
                // extras only of an earlier notification for the same goal.
                val intent = PendingIntent.getActivity(context, it.id?.hashCode() ?: 0, i, flags)

                val title = StringBuilder()
                val message = StringBuilder()

                val firebaseAuth = FirebaseAuthHolder.firebaseAuth
                val currentUser = firebaseAuth.currentUser
                val isLogged = currentUser != null && !currentUser.isAnonymous
                val displayName = firebaseAuth.currentUser?.displayName
                // First word of the display name, e.g. "First Last" gives "First"; an empty
                // display name gives a blank word, which falls back to the default titles below.
                val userNome: String? =
                    if (displayName != null) displayName.split(" ")[0] else null

                when (counter) {
                    1 ->
                        if (isLogged && userNome != null && !userNome.isBlank()) {
                            title.append(
                                context.getString(
                                    R.string.notification_title,
                                    userNome
                                )
                            )
                            message.append(
                                context.getString(
                                    R.string.notification_desc,
                                    lastWeek?.week,
                                    CurrencyFormatter.format(lastWeek?.value)
                                )
                            )
                        } else {
                            title.append(context.getString(R.string.notification_title_default))
                            message.append(
                                context.getString(
                                    R.string.notification_desc,
                                    lastWeek?.week,
                                    CurrencyFormatter.format(lastWeek?.value)
                                )
                            )
                        }

                    2 -> {
                        title.append(context.getString(R.string.notification_title2))
                        message.append(context.getString(R.string.notification_desc2))
                    }

                    3 ->
                        if (isLogged && userNome != null && !userNome.isBlank()) {
                            title.append(
                                context.getString(
                                    R.string.notification_title3,
                                    userNome
                                )
                            )
                            message.append(
                                context.getString(
                                    R.string.notification_desc3,
                                    CurrencyFormatter.format(lastWeek?.value)
                                )
                            )
                        } else {
                            title.append(context.getString(R.string.notification_title_default3))
                            message.append(
                                context.getString(
                                    R.string.notification_desc3,
                                    CurrencyFormatter.format(lastWeek?.value)
                                )
                            )
                        }
                }


                // shows the notification
                val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                // Title and message are also set on BigTextStyle so the expanded notification
                // shows the whole message rather than one truncated line.
                builder.setSmallIcon(R.drawable.ic_cash_usd)
                builder.setContentTitle(title)
                builder.setContentText(message)
                val s = NotificationCompat.BigTextStyle()
                s.setBigContentTitle(title)
                s.bigText(message)
                builder.setStyle(s)
                builder.setContentIntent(intent)
                builder.setAutoCancel(true)

                // The id is the current time cut to an Int, so notifications posted at different
                // moments usually get different ids and do not replace one another; exceptions
                // from notify are only printed.
                val notificationManagerCompat = NotificationManagerCompat.from(context)
                try {
                    notificationManagerCompat.notify(
                        System.currentTimeMillis()
                            .toInt(), builder.build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmOverloads
        fun scheduleAlarm(
            worker: NotificationWorker,
            goal: GoalFirebase,
            counter: Int,
            goalId: String?,
            lastWeek: Int,
            delayed: Boolean = false,
            antecipated: Boolean = false
        ) {
            goal.hourReminder?.let {
                // hourReminder must be "H:M" in 24-hour form; e.g. " 08 : 30" trims to 8 and 30. A
                // value without a colon, or with non-digits, throws.
                val timeAlarm = it.split(":".toRegex()).toTypedArray()
                val hour = timeAlarm[0].trim { it <= ' ' }.toInt()
                val minutos = timeAlarm[1].trim { it <= ' ' }.toInt()

                //time in 24h format
                val calendar = Calendar.getInstance()
                // Counter is a day offset: with counter 2 and reminder 08:30, the alarm falls two
                // days from today at 08:30:00, whatever the current time of day.
                calendar.add(Calendar.DATE, counter)
                calendar[Calendar.HOUR_OF_DAY] = hour
                calendar[Calendar.MINUTE] = minutos
                calendar[Calendar.SECOND] = 0
                val cal = calendar.time

                val context = worker.applicationContext
                // The explicit goalId wins over goal.id; if both are null, return leaves
                // scheduleAlarm without setting an alarm.
                GoalAlarms.scheduleAlarm(
                    context,
                    goal,
                    calendar,
                    goalId ?: goal.id ?: return,
                    counter,
                    delayed,
                    antecipated,
                    lastWeek
                )
            }
        }

    }

}
