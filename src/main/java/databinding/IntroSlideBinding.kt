package databinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of fragment_base_intro that one intro slide binds.
 */
class IntroSlideBinding(
    val root: LinearLayout,
    val image: AppCompatImageView,
    val message: AppCompatTextView,
    val title: AppCompatTextView,
)
