package app.onboarding

import android.view.View
import app.premium.PremiumGoalDialog
import app.summary.viewmodel.DialogState
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterEmailFragment
import com.ixtevik.libfinances.ui.setup.signup.FinancesSignUpMoreOptionsFragment
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2

/**
 * One click listener for several screens, told apart by kind. Kind 1 is the email choice of the
 * sign-up options. Kind 3 is the premium goal dialog's exit. Kind 4 is the start date step's
 * next button: the picked date is kept in the draft with its week or month day, and the outcome
 * goes to the view model (DismissedDialog once stored, Error with the exception otherwise).
 */
class ExitClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // Email choice of the sign-up options: the email form takes their place, and Back
                // returns to them.
                val fragment = target as FinancesSignUpMoreOptionsFragment
                fragment.parentFragmentManager.beginTransaction()
                    .replace(fragment.id, FinancesRegisterEmailFragment())
                    .addToBackStack(null)
                    .commit()
            }
            // The premium goal dialog's exit icon closes it.
            3 -> (target as PremiumGoalDialog).dismiss()
            4 -> {
                val activity = target as WhenStartActivityV2
                val viewModel = activity.viewModel
                viewModel.mutableCurrentDate.setValue(
                    try {
                        viewModel.interactor.saveDate(viewModel.calendar, activity.goalRecurrenceType)
                        DialogState.DismissedDialog
                    } catch (e: Exception) {
                        DialogState.Error(e)
                    }
                )
            }
        }
    }
}
