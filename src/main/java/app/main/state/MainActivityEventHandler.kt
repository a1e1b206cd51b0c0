/*
 * Handles a result of type a_2 by taking at most one branch. A b value of 11 makes the activity
 * show its update layout. Otherwise, an a value of 2 calls d on appUpdateManager, then calls c
 * with the first of types 1 and 0 whose check returns non-null. Any other result does nothing.
 */
package app.main.state

import com.lanvato.fiftytwoweeks.presentation.views.main.MainActivity
import vb.a_2
import vb.c_2

class MainActivityEventHandler(
    val activity: MainActivity
) : (a_2) -> Unit {
    override fun invoke(appUpdateInfo: a_2) {
        when {
            // Install status 11: the update is already downloaded
            appUpdateInfo.b == 11 -> {
                activity.showAppUpdateLayout()
            }
            // Availability 2: an update is available
            appUpdateInfo.a == 2 -> {
                activity.appUpdateManager.d(activity)
                // Update type 1 (immediate) is preferred over type 0 (flexible)
                when {
                    appUpdateInfo.a(c_2.c(1)) != null -> {
                        activity.appUpdateManager.c(
                            appUpdateInfo,
                            1,
                            activity,
                            100
                        )
                    }
                    // Reached only when the type 1 check gave null; if this check is null too,
                    // nothing is started.
                    appUpdateInfo.a(c_2.c(0)) != null -> {
                        activity.appUpdateManager.c(
                            appUpdateInfo,
                            0,
                            activity,
                            100
                        )
                    }
                }
            }
        }
    }
}
