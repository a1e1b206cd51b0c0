package app.resume.ui

import android.app.ProgressDialog
import app.resume.SaveStatus
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import kotlin.jvm.internal.Lambda

class SavingGoalDialogHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (SaveStatus) -> Unit {
    private var progressDialog: ProgressDialog? = null
    override fun invoke(state: SaveStatus) {
        // Only Loading shows the dialog, which is indeterminate, not cancelable and has an empty
        // title. Other states dismiss it.
        progressDialog?.dismiss()
        progressDialog = null
        if (state is SaveStatus.Loading) {
            progressDialog = ProgressDialog.show(
                activity,
                "",
                activity.getString(R.string.saving_goal),
                true,
                false
            )
        }
    }
}
