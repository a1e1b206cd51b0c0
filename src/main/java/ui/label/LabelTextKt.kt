/*
 * Draws a text label through u3_2.b and fills in fallbacks for modifier, font weight, text
 * alignment and color. The font family comes from TypographyProvider.LocalTypography and the
 * fallback color from ThemeColorsLocal.LocalThemeColors, both read through restartComposer.n. The
 * changed and defaults masks decide two things: whether the body is skipped, and which arguments
 * are replaced. On a full run the resolved values become a style and a scaled font size. A lambda
 * assigned to scope.d calls TextLabel again with the resolved values and with bit 0 of changed
 * set.
 */
package ui.label

import b1.c_2
import font.z_2
import i0.u3_2
import k0.h_2
import app.theme.ThemeColors
import app.theme.ThemeColorsLocal
import app.theme.Typography
import app.theme.TypographyProvider
import rj.FontScaling
import vb.e_2
import w0.f_2

/**
 * changed gives each parameter a three-bit slot above bit 0: label 0xe, textSize 0x70, modifier
 * 0x380, fontWeight 0x1c00, textAlign 0xe000 and color 0x70000. defaults uses 1, 2, 4, 8, 0x10 and
 * 0x20 for the same six parameters in that order.
 */
fun TextLabel(
    label: String,
    textSize: Int,
    modifier: f_2?,
    fontWeight: z_2?,
    textAlign: Int,
    color: Long,
    composer: h_2,
    changed: Int,
    defaults: Int,
) {
    // These are working copies: the fallback branch overwrites them, and the restart lambda
    // captures them.
    var currentModifier = modifier
    var currentFontWeight = fontWeight
    var currentTextAlign = textAlign
    var currentColor = color
    val restartComposer = composer.e(104296598)
    // Bit flags recording which arguments changed since the last composition.
    var dirty = changed
    // A defaulted label sets its slot to 6 without a comparison. Otherwise, if the caller left the
    // slot empty, restartComposer.C(label) picks 4 or 2; for example, changed 0 with C true gives
    // dirty 4.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.C(label)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.H(textSize)) 32 else 16
    }
    // The defaulted-modifier flag is kept because the fallback branch below needs it to substitute
    // f_2.a_2.a.
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.C(modifier)) 256 else 128
    }
    val fontWeightDefault = defaults and 8
    if (fontWeightDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.C(fontWeight)) 2048 else 1024
    }
    // textAlign and color test their defaults flag inside the condition, so a defaulted value
    // always records 8192 or 65536, which the skip test treats as unchanged.
    if ((0xe000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x10) == 0 && restartComposer.H(textAlign)) 16384 else 8192
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x20) == 0 && restartComposer.I(color)) 131072 else 65536
    }
    // 74898 is 0x12492, which is 2 placed in each of the six slots, and the mask 0x5b6db keeps bit
    // 0 plus the lowest and highest bit of every slot. The body is skipped only when bit 0 is
    // clear, every slot reads 2 or 6 rather than 4, and restartComposer.f() is true. For example,
    // changed 0 with every comparison false gives 2+16+128+1024+8192+65536 = 74898, which matches.
    if ((0x5b6db and dirty) == 74898 && restartComposer.f()) {
        restartComposer.z()
    } else {
        restartComposer.n0()
        // Bit 0 comes from the restart lambda, which passes back values already resolved. So when
        // a0() is false the fallbacks are not applied again, but the defaulted textAlign and color
        // slots are still cleared.
        if ((changed and 1) != 0 && !restartComposer.a0()) {
            restartComposer.z()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            // On a fresh run each parameter flagged in defaults is replaced. The textAlign and
            // color slots are cleared because their values no longer come from the caller.
            if (modifierDefault != 0) {
                currentModifier = f_2.a_2.a
            }
            if (fontWeightDefault != 0) {
                currentFontWeight = z_2.i
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
                currentTextAlign = 5
            }
            // The fallback color is the textColor of the ThemeColors read from
            // ThemeColorsLocal.LocalThemeColors.
            if ((defaults and 0x20) != 0) {
                restartComposer.s(1318253099)
                val colors = restartComposer.n(ThemeColorsLocal.LocalThemeColors) as ThemeColors
                restartComposer.T()
                currentColor = colors.textColor
                dirty = dirty and 0x70000.inv()
            }
        }
        restartComposer.S()
        // u3_2.b receives this scaled size rather than textSize itself.
        val fontSize = FontScaling.scaledFontSize(c_2.U(textSize), restartComposer)
        // Color, weight and alignment go into the style, while the font family is passed
        // separately from LocalTypography.
        val style = x1.z_2(currentColor, 0L, currentFontWeight, null, i2.h_2(currentTextAlign), 16744442)
        restartComposer.s(2064148490)
        val typography = restartComposer.n(TypographyProvider.LocalTypography) as Typography
        restartComposer.T()
        // The last-but-two argument keeps label's slot at 0xe and shifts modifier's slot from
        // 0x380 down to 0x70, matching modifier's place as the second argument of u3_2.b. For
        // example, a modifier slot of 0x100 becomes 0x20, while textSize's shifted bits fall
        // outside the 0x70 mask.
        u3_2.b(
            label, currentModifier, 0L, fontSize, null, null, typography.fontFamily, 0L, null, null, 0L, 0, false,
            0, 0, null, style, restartComposer,
            (dirty and 0xe) or ((dirty shr 3) and 0x70), 0, 65460
        )
    }
    // Both the skip path and the full path reach this point, so a restart lambda is stored in
    // either case whenever W() returns non-null.
    val scope = restartComposer.W()
    if (scope != null) {
        // Copying into vals freezes the resolved values, and the lambda re-runs TextLabel with
        // them, the original defaults, and changed with bit 0 set.
        val finalModifier = currentModifier
        val finalFontWeight = currentFontWeight
        val finalTextAlign = currentTextAlign
        val finalColor = currentColor
        scope.d = { nextComposer: h_2, _: Int ->
            TextLabel(
                label, textSize, finalModifier, finalFontWeight, finalTextAlign, finalColor, nextComposer,
                e_2.K(changed or 1), defaults
            )
        }
    }
}
