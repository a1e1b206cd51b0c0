package launcher

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity Android opens first; IrAdsInit keeps its class as the app's launcher.
 */
abstract class BaseLauncherActivity : AppCompatActivity()
