package app.imaging

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Draws the drawable resource model names, scaled to fit modifier's bounds.
 */
@Composable
fun AsyncImage(model: Int, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
        modifier = modifier,
        update = { it.setImageResource(model) },
    )
}
