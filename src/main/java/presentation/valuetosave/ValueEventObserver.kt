/*
 * Reacts to DeleteResult events on the value screen: an idle result shows the zero-value error on
 * the input layout, success moves on to WhenStartActivityV2, and an error is passed to a0_2.p().a.
 */
package presentation.valuetosave

import android.content.Intent
import app.belmetor.DeleteResult
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Observer used to listen events on input
 */
class ValueEventObserver(
    private val activity: ValueToSaveActivityV2
) : (DeleteResult) -> Unit {

    override fun invoke(event: DeleteResult) {
        // On success the current recurrence type travels in the "goalRecurrenceType" extra, and
        // finish is called after startActivity returns, closing this screen behind the next one.
        when (event) {
            is DeleteResult.DeleteResultIdle ->
                activity.binding.inputLayout.setError(
                    activity.getString(R.string.error_value_to_save_zero)
                )

            is DeleteResult.DeleteResultSuccess ->
                activity.startActivity(
                    Intent(activity, WhenStartActivityV2::class.java)
                        .putExtra(
                            "goalRecurrenceType",
                            activity.goalRecurrenceType
                        )
                ).also { activity.finish() }

            is DeleteResult.Error ->
                a0_2.p().a(event.exception)

            else -> {}
        }
    }

}
