/*
 * Applies each LoadResult to the Next button. SuccessResult enables it and LoadingResult disables
 * it. An Error only sends its exception to a0_2.p().a and leaves the button as it was.
 */
package startdate

import app.summary.viewmodel.LoadResult
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import com.vungle.warren.utility.a0_2

/**
 * Next is enabled only while the field shows a date (SuccessResult).
 */
class EventObserver(
    private val activity: WhenStartActivityV2
) : (LoadResult) -> Unit {

    override fun invoke(event: LoadResult) {
        when (event) {
            is LoadResult.SuccessResult ->
                activity.binding.buttonNext.isEnabled = true

            is LoadResult.LoadingResult ->
                activity.binding.buttonNext.isEnabled = false

            is LoadResult.Error ->
                a0_2.p().a(event.exception)
        }
    }
}
