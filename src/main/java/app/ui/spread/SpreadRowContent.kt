/*
 * Content lambda for one row that places up to three children against references and guidelines
 * taken from scope. A child appears only when its input is set: a non-zero start icon resource, a
 * non-zero end icon resource, or a non-empty label. Each child's constraint object is kept in the
 * composer and rebuilt only when one of its inputs changes. At the end, scope.b is compared with
 * its earlier value, and if it has moved, onToggle is passed to containerComposer.o.
 */
package app.ui.spread

import font.k_2
import k0.e1_2
import k0.h_2
import k0.j0_2
import q2.e_2
import q2.l_2
import z.f0_2

class SpreadRowContent(
    private val recomposeTrigger: e1_2<Unit>,
    private val scope: l_2,
    private val onToggle: ToggleExpandedAction,
    private val startIconRes: Int,
    private val flags: Int,
    private val endIconRes: Int,
    private val label: String,
    private val labelColor: Long,
    private val labelStyle: k_2
) : (h_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(containerComposer: h_2, changedValue: Int) {
        var changed = changedValue

        // Skip when nothing changed and the composer is skipping
        if ((changed and 0b1011) != 0b0010 || !containerComposer.f()) {

            recomposeTrigger.value = Unit

            // Read before scope.h() so the check at the end can tell whether the value moved
            // during this run.
            val changeCountSnapshot = scope.b

            scope.h()

            // The references helper is created lazily; its owner is this scope
            val helperScope = scope.e ?: scope.b_2().also { scope.e = it }
            val owner = scope

            val tagRef = owner.g()
            val iconRef = owner.g()
            val labelRef = owner.g()
            // Guidelines come from fixed fractions: 0.1 and 0.38 through both c and b, and 0.92
            // through d.
            val topGuideline = scope.c(0.1f)
            val midTop = scope.c(0.38f)
            val midBottom = scope.b(0.38f)
            val bottomGuideline = scope.b(0.1f)
            val endGuideline = scope.d(0.92f)

            val labelEndPadding = com.vungle.warren.utility.e_2.p(8, containerComposer)
            val endIconPadding = com.vungle.warren.utility.e_2.p(24, containerComposer)

            // Start Icon
            containerComposer.s(1891310042)
            // A resource id of 0 means no resource, so the start icon is left out entirely.
            if (startIconRes != 0) {

                containerComposer.s(1618982084)
                // If any of the three C checks returns true, or t() returns h_2.a_2.a, a new
                // TopBottomSpreadConstraints is built and stored through k. Otherwise the stored
                // instance is reused.
                var topConstraints = containerComposer.C(topGuideline) or
                        containerComposer.C(bottomGuideline) or
                        containerComposer.C(endGuideline)
                var rememberedTop = containerComposer.t()
                if (topConstraints || rememberedTop === h_2.a_2.a) {
                    val newRemember = TopBottomSpreadConstraints(
                        topGuideline,
                        bottomGuideline,
                        endGuideline
                    )
                    rememberedTop = newRemember
                    containerComposer.k(newRemember)
                }
                containerComposer.B()

                // The last flag argument is (flags shr 6) and 14; for flags 0x380 that is 14 and
                // 14, which gives 14.
                SpreadIcon(
                    startIconRes,
                    l_2.f(
                        w0.f_2.a_2.a,
                        tagRef,
                        rememberedTop as (e_2) -> Unit
                    ),
                    0,
                    null,
                    containerComposer,
                    (flags shr 6) and 14,
                    12
                )
            }
            // Each s(...) is matched by a B() whether or not its branch ran, so the calls stay
            // paired.
            containerComposer.B()

            // Image between the middle guidelines
            containerComposer.s(1891310492)
            if (endIconRes != 0) {
                val iconPainter = u1.b_2.a(endIconRes, containerComposer)

                val labelModifier2 = androidx.compose.foundation.layout.d_2.d(
                    com.vungle.warren.utility.e_2.p(72, containerComposer)
                )

                containerComposer.s(-568225417)
                // Any key that returns true from C, including the wrapped endIconPadding, causes a
                // new SpreadBiasConstraints.
                val keys1 = arrayOf(midTop, midBottom, labelRef, l2.f_2.a(endIconPadding))
                var grossKeys = false
                for (i in keys1.indices) {
                    grossKeys = grossKeys or containerComposer.C(keys1[i])
                }
                var rememberedKeys = containerComposer.t()
                if (grossKeys || rememberedKeys === h_2.a_2.a) {
                    val newRemember = SpreadBiasConstraints(
                        midTop,
                        midBottom,
                        labelRef,
                        endIconPadding
                    )
                    rememberedKeys = newRemember
                    containerComposer.k(newRemember)
                }
                containerComposer.B()

                // The image sits on iconRef, but its constraint reads labelRef, so its position
                // depends on where the label is placed.
                val labelModifier = l_2.f(
                    labelModifier2,
                    iconRef,
                    rememberedKeys as (e_2) -> Unit
                )

                f0_2.a(
                    iconPainter,
                    null,
                    labelModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    containerComposer,
                    56,
                    120
                )
            }
            containerComposer.B()

            // Label text
            containerComposer.s(50601141)
            // An empty label skips both the text and its ParentBiasConstraints.
            if (label.length > 0) {
                val labelModifier1 = w0.f_2.a_2.a
                val labelModifier2 = l2.f_2.a(labelEndPadding)

                containerComposer.s(511388516)
                val gropus = containerComposer.C(endGuideline) or
                        containerComposer.C(labelModifier2)
                var rememberedGroup = containerComposer.t()
                if (gropus || rememberedGroup === h_2.a_2.a) {
                    val newRemember = ParentBiasConstraints(
                        endGuideline,
                        labelEndPadding
                    )
                    rememberedGroup = newRemember
                    containerComposer.k(newRemember)
                }
                containerComposer.B()

                val labelModifier = l_2.f(
                    labelModifier1,
                    labelRef,
                    rememberedGroup as (e_2) -> Unit
                )

                // Example: flags 0x10010 gives shiftedFlags 128; 128 and 0x380 = 128, (flags shr
                // 3) and 14 = 2, and 128 and 112 = 0, so SpreadLabel receives 130.
                val shiftedFlags = flags shr 9
                SpreadLabel(
                    label,
                    labelColor,
                    labelStyle,
                    labelModifier,
                    containerComposer,
                    (shiftedFlags and 0x380) or ((flags shr 3) and 14 or (shiftedFlags and 112))
                )
            }
            containerComposer.B()

            // Constraint change counter
            if (scope.b != changeCountSnapshot) {
                val block = j0_2.a
                val toggleAction = this.onToggle
                containerComposer.o(toggleAction)
            }

        } else {
            // When skipping, the body calls only z() and leaves all the constraints above
            // untouched.
            containerComposer.z()
        }
    }

}
