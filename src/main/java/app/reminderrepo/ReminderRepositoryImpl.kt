package app.reminderrepo

import java.text.DateFormatSymbols
import java.util.Locale

class ReminderRepositoryImpl : ReminderRepository {

    /**
     * "H:mm", the form the goal alarms parse back: 9 and 5 give "9:05".
     */
    override fun formatHour(hour: Int, minute: Int): String =
        String.format(Locale.getDefault(), "%d:%02d", hour, minute)

    /**
     * The day uses Calendar numbering (1 = Sunday … 7 = Saturday) and gets its name in the device
     * locale.
     */
    override fun weeklyDay(day: Int): String = DateFormatSymbols.getInstance().weekdays[day]

    /**
     * A monthly goal reminds on a day of the month, shown as its number.
     */
    override fun monthlyDay(day: Int): String = day.toString()
}
