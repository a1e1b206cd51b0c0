package startdate

import android.text.Editable
import android.text.TextWatcher
import app.summary.viewmodel.LoadResult
import app.whenstart.StartStatus
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2

/**
 * Checks the shown date after every change: a date that parses gives SuccessResult, anything else
 * LoadingResult, and an exception from the check is posted as Error.
 */
class DateTextWatcher(
    private val activity: WhenStartActivityV2
) : TextWatcher {

    override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(value: Editable?) {
        val viewModel = activity.viewModel
        viewModel.mutableEvents.setValue(
            try {
                when (viewModel.interactor.statusOf(value?.toString())) {
                    is StartStatus.Present -> LoadResult.SuccessResult
                    is StartStatus.Absent -> LoadResult.LoadingResult
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        )
    }
}
