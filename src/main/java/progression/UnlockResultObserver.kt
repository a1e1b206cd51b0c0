package progression

import androidx.lifecycle.Observer
import reporting.ErrorReporter
import viewmodel.UnlockResult

/** A reward that could not be kept is reported. */
object UnlockResultObserver : Observer<UnlockResult> {
    override fun onChanged(value: UnlockResult) {
        if (value is UnlockResult.Failure) ErrorReporter.log(value.error)
    }
}
