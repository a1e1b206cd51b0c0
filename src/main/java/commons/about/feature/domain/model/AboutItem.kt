package commons.about.feature.domain.model

import android.graphics.drawable.Drawable
import commons.about.feature.config.AppLinks

/**
 * One card of an about screen: a title, a text, the label of its button and the address the
 * button opens.
 */
data class AboutItem(
    val title: String,
    val description: String,
    val buttonName: String? = null,
    val url: String = AppLinks.howItWorksUrl,
    val icon: Drawable? = null
)
