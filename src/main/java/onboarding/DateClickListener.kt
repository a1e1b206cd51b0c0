package onboarding

import android.app.DatePickerDialog
import android.view.View
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import java.util.Calendar

/**
 * One click listener for several wizard views, told apart by kind. Kind 3 is the start date
 * field: it opens the date picker on the date kept in the view model, and the screen receives
 * the pick in onDateSet.
 */
class DateClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val activity = target as WhenStartActivityV2
                val calendar = activity.viewModel.calendar
                DatePickerDialog(
                    activity,
                    activity,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
    }
}
