/*
 * Posts a deposit reminder notification with two action buttons, and a background service handles
 * those buttons. showDepositNotification posts notification id 1. Its actions start
 * NotificationActionService with the deposit's goal id and week. The service either marks that
 * week's deposit done or leaves it as is, and in both cases sets an alarm for the next week's
 * deposit, delivered to AlarmReceiver. Because id 1 is shared, a new reminder replaces the one on
 * screen and either button removes it.
 */
package com.lanvato.fiftytwoweeks.utils;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lanvato.fiftytwoweeks.R;
import app.database.ContextSingleton;
import app.goals.CurrencyFormatter;
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository;
import com.lanvato.fiftytwoweeks.model.Deposit;
import com.lanvato.fiftytwoweeks.receiver.AlarmReceiver;
import com.lanvato.fiftytwoweeks.workers.NotificationWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NotificationUtils {

    /**
     * Runs each action intent on a worker thread, one at a time, as IntentService does. The action
     * string picks the branch, and any other action does nothing.
     */
    public static class NotificationActionService extends IntentService {
        public NotificationActionService() {
            super(NotificationActionService.class.getSimpleName());
        }

        // Schedules the reminder for 20:00 on the deposit's date.
        private void scheduleReminder(Context context, Deposit deposit) throws ParseException {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            alarmIntent.putExtra("goal_id", deposit.getGoalId());
            alarmIntent.putExtra("week", deposit.getWeek());
            // The current millisecond clock, cast to int, is the request code, so reminders set at
            // different moments get separate PendingIntents instead of replacing one already
            // pending.
            PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), alarmIntent, PendingIntent.FLAG_IMMUTABLE);

            // The deposit's date text must match the mask_date pattern. Otherwise parse throws
            // ParseException, which the caller catches, and no alarm is set.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.mask_date), Locale.ROOT);
            Date itemDate = sdf.parse(deposit.getDate());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(itemDate);
            // Starts from the parsed day and overwrites hour and minute, so the alarm fires at
            // 20:00 on the deposit's date. Android fires a wake-up alarm set in the past right
            // away.
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);

            if (alarmManager != null) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmPendingIntent);
            }

        }

        @Override
        protected void onHandleIntent(Intent intent) {
            String action = intent.getAction();
            Integer goalId = intent.getIntExtra("goal_id", 0);
            Integer week = intent.getIntExtra("week", 0);

            // "Depositei" confirms the deposit: status 1 is saved for this week before the next
            // week's reminder is scheduled. If no deposit is found, nothing is saved or scheduled,
            // but the notification is still cancelled.
            if ("Depositei".equals(action)) {
                DepositRepository depositRepository = new DepositRepository(ContextSingleton.getInstance(getApplicationContext()));
                Deposit deposit = depositRepository.findByGoalAndWeek(goalId, week);
                if (deposit != null) {
                    deposit.setStatus(1);
                    depositRepository.update(deposit);
                    try {
                        // Week 52 gives nextWeek 53, so the last week schedules no further
                        // reminder.
                        Integer nextWeek = week + 1;
                        // The challenge runs for 52 weeks.
                        if (nextWeek <= 52) {
                            Deposit nextDeposit = depositRepository.findByGoalAndWeek(goalId, nextWeek);
                            scheduleReminder(getApplicationContext(), nextDeposit);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                NotificationManagerCompat.from(this).cancel(1);
            } else if ("Agora não".equals(action)) {
                DepositRepository depositRepository = new DepositRepository(ContextSingleton.getInstance(getApplicationContext()));
                Integer nextWeek = week + 1;
                if (nextWeek <= 52) {
                    Deposit nextDeposit = depositRepository.findByGoalAndWeek(goalId, nextWeek);
                    try {
                        scheduleReminder(getApplicationContext(), nextDeposit);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                NotificationManagerCompat.from(this).cancel(1);
            }
        }
    }

    public static void showDepositNotification(Context context, Deposit deposit) {
        // Both intents carry the same extras and differ only by action, which selects the service
        // branch.
        Intent intent = new Intent(context, NotificationActionService.class).setAction("Depositei");
        intent.putExtra("goal_id", deposit.getGoalId());
        intent.putExtra("week", deposit.getWeek());
        Intent intentSkip = new Intent(context, NotificationActionService.class).setAction("Agora não");
        intentSkip.putExtra("goal_id", deposit.getGoalId());
        intentSkip.putExtra("week", deposit.getWeek());

        // Both PendingIntents use request code 0. They stay distinct because their actions differ.
        // FLAG_ONE_SHOT lets each be sent only once; FLAG_UPDATE_CURRENT puts this deposit's extras
        // in place of an earlier notification's.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntentSkip = PendingIntent.getService(context, 0, intentSkip, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        StringBuilder contentTitle = new StringBuilder();
        contentTitle.append(context.getString(R.string.notification_content_title));
        // The week number is appended straight after the title text, e.g. week 7 gives the title
        // string followed by "7".
        contentTitle.append(deposit.getWeek());

        StringBuilder contentText = new StringBuilder();
        contentText.append(context.getString(R.string.notification_content_text));
        // The value is stored as text. parseDouble throws NumberFormatException if it is not
        // numeric, and that happens before anything is posted.
        contentText.append(CurrencyFormatter.format(Double.parseDouble(deposit.getValue())));

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_cash)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .addAction(new NotificationCompat.Action(R.mipmap.ic_launcher, context.getString(R.string.notification_deposited), pendingIntent))
                        .addAction(new NotificationCompat.Action(R.mipmap.ic_launcher, context.getString(R.string.notification_not_now), pendingIntentSkip));

        // The reminders' channel, which the worker's notifications also use.
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(NotificationWorker.CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(context.getString(R.string.app_name)).build());
        // A channel id is needed for the notification to show on Android 8 and later. Creating a
        // channel that already exists does not change its importance.
        notificationBuilder.setChannelId(NotificationWorker.CHANNEL_ID);
        NotificationManagerCompat.from(context).notify(1, notificationBuilder.build());
    }
}
