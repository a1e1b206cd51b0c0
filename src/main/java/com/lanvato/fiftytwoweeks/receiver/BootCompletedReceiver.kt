/*
 * On boot completion, enqueues a one-off ResetAlarmsWorker to set the saved alarms again, since
 * the system drops alarms at reboot; other actions and a null context do nothing.
 */
package com.lanvato.fiftytwoweeks.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.lanvato.fiftytwoweeks.workers.ResetAlarmsWorker

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            val work = OneTimeWorkRequestBuilder<ResetAlarmsWorker>()
                .build()
            context?.let {
                WorkManager.getInstance(it).enqueue(mutableListOf(work))
            }
        }
    }
}
