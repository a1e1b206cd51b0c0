package pushconfig

import android.app.Activity
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.StartActivity

/**
 * Where a tapped push opens and the small icon its notification shows. The start screen reads the
 * push extras, so it is the default target.
 */
object PushSettings {
    var targetActivity: Class<out Activity> = StartActivity::class.java
    var notificationIcon: Int? = R.mipmap.ic_launcher
}
