/*
 * Turns an alarm broadcast into a user notification by one of two routes. An intent carrying an
 * int goal_id is answered at once from the deposit repository. Any other intent has its extras
 * copied into WorkManager input and handed to NotificationWorker, which fetches the goal online
 * and works from there.
 */
package com.lanvato.fiftytwoweeks.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import app.database.ContextSingleton
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository
import com.lanvato.fiftytwoweeks.utils.NotificationUtils
import com.lanvato.fiftytwoweeks.workers.NotificationWorker

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The Java screens' alarm names the goal's SQLite row and the week, whose deposit the
        // notification shows.
        if (intent.hasExtra("goal_id")) {
            val deposit = DepositRepository(ContextSingleton.getInstance(context))
                .findByGoalAndWeek(intent.getIntExtra("goal_id", 0), intent.getIntExtra("week", 0))
            if (deposit != null) NotificationUtils.showDepositNotification(context, deposit)
            // Returning here keeps this alarm from also enqueuing a NotificationWorker, even when
            // no deposit row matched and nothing was shown.
            return
        }
        val goalId = intent.getStringExtra("goalId")
        val counter = intent.getIntExtra("counter", 1)
        val isDelayed = intent.getBooleanExtra("delayed", false)
        val isAntecipated = intent.getBooleanExtra("anticipated", false)
        val lastWeek = intent.getIntExtra("last_week", 0)
        // These keys and defaults must match the ones NotificationWorker.doWork reads; a missing
        // counter becomes 1 on both sides.
        val data = workDataOf(
            "goalId" to goalId,
            "counter" to counter,
            "delayed" to isDelayed,
            "anticipated" to isAntecipated,
            "last_week" to lastWeek
        )

        // The worker reads the goal from Firestore, so it waits until a network connection exists.
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // WorkManager Part:
        val work = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setConstraints(myConstraints)
            .setInputData(data)
            .build()
        WorkManager.getInstance(context).enqueue(mutableListOf(work))
    }
}
