/*
 * Composable that turns imageId into a painter and passes it to g_2.a with modifier, contentScale
 * and a remembered provider of progressPainter.k(). The same float then goes to onProgress when
 * given.
 */
package app.imaging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import q6.g_2
import q6.u_2
import uo.s_2

@Composable
fun AsyncImage(
    imageId: Int,
    modifier: Modifier = Modifier,
    onProgress: ((Float) -> Unit)? = null,
    sizeLimit: Int = Int.MAX_VALUE,
    contentScale: p1.f_2 = p1.f_2.a_2.a_5
) {
    val model = q6.l_2.e_2(imageId)
    val painter = u_2.c(model)

    val progressPainter = s_2.a(painter.value, true, iterations = sizeLimit)
    // The progress is read lazily through a provider remembered per animation state.
    val progressProvider = remember(progressPainter) { { progressPainter.k() } }

    g_2.a(
        painter.value,
        progressProvider,
        modifier,
        contentScale = contentScale
    )

    // Runs on every recomposition, so onProgress can get the same value more than once.
    onProgress?.invoke(progressPainter.k())
}
