// Stands in for the obfuscated name of androidx.core.app.ActivityCompat: Impl.finishTask is its
// finishAffinity(), which closes the activity and those below it in the task.
package tasks

import android.app.Activity
import androidx.core.app.ActivityCompat

object TaskHelper {
    object Impl {
        @JvmStatic
        fun finishTask(activity: Activity) = ActivityCompat.finishAffinity(activity)
    }
}
