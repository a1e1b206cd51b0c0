package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * The illustration drawn for a screen, by its drawable id.
 */
fun Context.illustrationOf(resId: Int): Drawable? = AppCompatResources.getDrawable(this, resId)
