package app.ui.listeners

import androidx.compose.runtime.Composer
import androidx.emoji2.text.k_2
import kotlin.jvm.internal.Lambda

internal object SplashContentLambda : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Arity 2 matches the (Composer, Int) signature; when k_2.b is null, nothing is emitted.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the content when nothing changed since the last composition
        if (!((changed and 0xb) == 2 && composer.skipping)) k_2.b?.invoke(composer, 0) else
            composer.skipToGroupEnd()
    }
}
