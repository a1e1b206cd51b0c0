/*
 * Acts as the restart lambda for ComposeText: when its scope recomposes, it calls ComposeText
 * again with the captured text, size, font and modifier.
 */
package app.ui.spread

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * Restarts [ComposeText] with the same arguments when its scope is recomposed.
 */
internal class ComposeTextLambda(
    val text: String,
    val fontSize: TextUnit,
    val fontFamily: FontFamily,
    val modifier: Modifier,
    val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$force`: Int) {
        // The incoming force value is ignored. ORing 0x1 into the captured flags marks the call as
        // forced, so the restarted ComposeText runs its body instead of skipping.
        ComposeText(
            text,
            fontSize,
            fontFamily,
            modifier,
            `$composer`,
            updateChangedFlags(`$changed` or 0x1),
        )
    }
}
