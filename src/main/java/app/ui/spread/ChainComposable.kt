/*
 * Composes the body of a constraint layout. It places a medium-weight caption text, a spacer and a
 * bold question text, then ties them into one packed horizontal chain. The body runs inside the
 * given ConstraintLayoutScope. It resets that scope's helpers on every pass and compares the
 * helpers hash from before and after. When the hash differs, it records the stored toggle callback
 * as a side effect. That callback flips the expanded state and marks the constraint set dirty,
 * which triggers another measurement.
 */
package app.ui.spread

import analytics.AnalyticsParams
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanvato.fiftytwoweeks.R
import dimens.DimenUtils

/**
 * Content of the constraint layout: two texts with a spacer between them, packed in a horizontal chain.
 */
internal class ChainComposable(
    val highestWeekState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    index: Int,
    value: ToggleClickLambda,
    spacing: Color,
    textStyle: FontFamily,
    question: String,
    `$changed`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Holds the ToggleClickLambda as a plain callback. It is only handed to recordSideEffect, so
     * it runs after composition is applied and never during the body.
     */
    private val value: () -> Unit
    private val scope: ConstraintLayoutScope
    private val spacing: Color
    private val textStyle: FontFamily
    private val question: String
    private val `$changed`: Int
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Under mask 0xb, a value of 2 means no argument changed; only then, and only while the
        // composer allows skipping, is the body skipped.
        if ((`$changed` and 0xb) != 0x2 || !`$composer`.skipping) {
            // The state is written on every pass that runs the body, before any refs are created.
            highestWeekState.value = Unit

            with(scope) {
                // The hash is saved before reset, because reset clears the helpers that
                // createHorizontalChain below adds again.
                val previousHelpersHashCode = helpersHashCode
                reset()
                // Three refs are created, one for each child in order: caption, spacer, question.
                val (ref1, ref2, ref3) = createRefs()

                Text(
                    text = AnalyticsParams.stringResource(R.string.splash_company_helper_text_irads, `$composer`),
                    modifier = Modifier
                        .constrainAs(ref1, ConstrainStartLambda),
                    style = TextStyle(
                        color = spacing,
                        fontSize = com.vungle.warren.utility.e_2.q(DimenUtils.sp(18), `$composer`),
                        fontWeight = FontWeight.Medium,
                        fontFamily = textStyle,
                    ),
                )
                // The spacer is bound to ref2 through ConstrainEndLambda, which links only its
                // bottom edge, so the chain alone sets its horizontal place.
                val spacerModifier = androidx.compose.foundation.layout.d_2
                    .h(com.vungle.warren.utility.e_2.p(4, `$composer`))
                    .constrainAs(
                        ref2,
                        ConstrainEndLambda,
                    )

                DimenUtils.spacer(spacerModifier, `$composer`)
                Text(
                    text = question,
                    modifier = Modifier
                        .constrainAs(ref3, ConstrainBottomLambda),
                    style = TextStyle(
                        color = spacing,
                        fontSize = com.vungle.warren.utility.e_2.q(DimenUtils.sp(18), `$composer`),
                        fontWeight = FontWeight.Bold,
                        fontFamily = textStyle,
                    ),
                )
                // Packed keeps the three items side by side as one group. The bottom links from
                // each constrain lambda set their vertical position.
                createHorizontalChain(
                    ref1,
                    ref2,
                    ref3,
                    chainStyle = ChainStyle.Packed,
                )
                // Changed helpers need a new measurement after this composition
                if (helpersHashCode != previousHelpersHashCode) {
                    // A changed hash means the chain helpers differ from the last pass, so the
                    // toggle runs once the composition is applied.
                    `$composer`.recordSideEffect(value)
                }
            }
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group and
            // keeps its previous content.
            `$composer`.skipToGroupEnd()
        }
    }

    /**
     * Copies the constructor arguments into the private fields read by invoke.
     */
    init {
        this.value = value
        this.scope = scope
        this.spacing = spacing
        this.textStyle = textStyle
        this.question = question
        this.`$changed` = `$changed`
    }
}
