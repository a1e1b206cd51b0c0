package databinding

import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * The views of fragment_intro that the intro screen binds.
 */
class IntroBinding(
    val root: FrameLayout,
    val anonymous: MaterialButton,
    val indicator: DotsIndicator,
    val login: MaterialButton,
    val register: MaterialButton,
    val viewPager: ViewPager,
    val loadingLayout: FrameLayout,
)
