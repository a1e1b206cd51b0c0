/*
 * Re-registers every alarm saved as a JSON file in the app's Alarms directory, parsing each with
 * Gson into an Alarm and passing its date and goal data to GoalAlarms.scheduleAlarm.
 */
package com.lanvato.fiftytwoweeks.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson

import app.goals.GoalAlarms

import java.io.File
import java.util.Calendar

import app.goal3.Alarm

class ResetAlarmsWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        // The directory is created when absent, so a fresh install lists no files and returns
        // success.
        val alarmPath = File(applicationContext.filesDir, "Alarms")
        if (!alarmPath.exists()) {
            alarmPath.mkdir()
        }

        val type = AlarmTypeToken().type
        val files = alarmPath.listFiles() ?: return Result.success()

        // Any exception, such as unreadable JSON, stops the loop and fails the work; alarms from
        // files handled earlier stay scheduled and later ones are skipped.
        try {
            for (file in files) {
                val gson = Gson()
                val content = file.readText()
                val alarm: Alarm = gson.fromJson(content, type)
                val calendar = Calendar.getInstance()
                calendar.time = alarm.date

                GoalAlarms.scheduleAlarm(
                    applicationContext,
                    alarm.goalFirebase,
                    calendar,
                    alarm.goalId,
                    alarm.count,
                    alarm.delayed,
                    alarm.anticipated,
                    alarm.lastWeek
                )
            }
        } catch (e: Exception) {
            return Result.failure()
        }
        return Result.success()
    }
}
