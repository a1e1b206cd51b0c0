/*
 * Resumes a suspended caller with the update info only when the task succeeded, availability
 * equals 2 and type 1 is allowed under default options; every other outcome resumes with null.
 */
package app.splash3

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import kotlin.coroutines.resume

class AppUpdateCompleteListener<TResult>(
    private val continuation: kotlin.coroutines.Continuation<AppUpdateInfo?>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val updateInfo = task.result as AppUpdateInfo
            if (updateInfo.updateAvailability() == 2 &&
                updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                continuation.resume(updateInfo)
            } else {
                continuation.resume(null)
            }
        } else {
            // A failed task's exception is dropped, so the caller cannot tell a failed lookup from
            // "no update".
            continuation.resume(null)
        }
    }
}
