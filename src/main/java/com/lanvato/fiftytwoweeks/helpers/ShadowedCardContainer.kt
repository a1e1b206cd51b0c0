/*
 * Lays out children in a LinearLayout whose background is a rounded card layer drawable with a
 * shadow, styled from XML attributes. The constructor reads card color, shadow color, shadow size
 * and corner radius, then works on a mutated copy of the layer drawable: it insets one layer by
 * the shadow size, tints the surface and shadow when colors are given, and sets both corner radii.
 * Any exception along the way falls back to the plain drawable.
 */
package com.lanvato.fiftytwoweeks.helpers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.lanvato.fiftytwoweeks.R
import styles.CardAttrs
import utils.DimenUtils

class ShadowedCardContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0)  {

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            CardAttrs.attrs
        )
        // Attribute indices: 3 = card color, 2 = shadow size, 1 = shadow color, 0 = corner radius
        val cardColor = typedArray.getResourceId(3, 0)
        // Without the attribute, shadow size defaults to 5 dp converted to pixels, e.g. 15 px at a
        // density of 3.
        val shadowSize = typedArray.getDimension(2, DimenUtils.dpToPx(5))
        val shadowColor = typedArray.getResourceId(1, 0)
        val cornerRadius =
            typedArray.getDimension(
                0,
                resources.getDimension(R.dimen.default_margin)
            )

        // Recycled only after every value has been read, because the TypedArray must not be used
        // after recycle.
        typedArray.recycle()

        try {
            // mutate gives this view its own drawable state, so the changes below do not reach
            // other users of the same resource; a failed cast throws and is caught by the outer
            // handler.
            val background = ContextCompat.getDrawable(context, R.drawable.rounded_card_view)?.mutate() as LayerDrawable
            // Insets layer index 1 from the bottom only, by the shadow size truncated to whole
            // pixels.
            background.setLayerInset(1, 0, 0, 0, shadowSize.toInt())

            val roundRectSurface = background.findDrawableByLayerId(R.id.roundedCardSurface)
            val roundRectShadow = background.findDrawableByLayerId(R.id.roundedCardShadow)

            try {
                // A resource id of 0 means the attribute was absent, so the drawable keeps its own
                // color.
                if (cardColor != 0) {
                    // SRC_ATOP paints the color only where the layer already has pixels, keeping
                    // its rounded shape.
                    roundRectSurface!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, cardColor),
                        BlendModeCompat.SRC_ATOP
                    )
                }

                if (shadowColor != 0) {
                    roundRectShadow!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, shadowColor),
                        BlendModeCompat.SRC_ATOP
                    )
                }

                (roundRectSurface.mutate() as GradientDrawable).cornerRadius = cornerRadius
                (roundRectShadow.mutate() as GradientDrawable).cornerRadius = cornerRadius

                // Puts the mutated layers back under their ids before the drawable becomes the
                // background.
                background.setDrawableByLayerId(R.id.roundedCardSurface, roundRectSurface)
                background.setDrawableByLayerId(R.id.roundedCardShadow, roundRectShadow)
                setBackground(background)
            } catch (e: Exception) {
                e.printStackTrace()
                // A missing layer makes the !! above throw, which lands here and uses the untinted
                // drawable.
                setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_card_view))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_card_view))
        }
    }

}
