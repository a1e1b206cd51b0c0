package app.ads2

import android.content.Intent
import ads.interstitial.OnCompleteListener2
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity

/**
 * Closes the host activity once the interstitial flow reports completion. A screen a reminder
 * opened ("start_main") has no goals list below it, so the list opens as it closes.
 */
internal class FinishActivityAction(private val host: ActivityHost) : OnCompleteListener2 {
    override fun onComplete() {
        if (host.activity.intent.getBooleanExtra("start_main", false)) {
            host.activity.startActivity(Intent(host.activity, MainActivity::class.java))
        }
        host.activity.finish()
    }
}
