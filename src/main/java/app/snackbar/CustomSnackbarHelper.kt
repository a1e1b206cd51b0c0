/*
 * Shows a Snackbar whose default text is hidden and whose visible content is a card inflated from
 * layout_custom_snackbar, filled with the message and icon. Callers set iconResId, message and
 * duration first, then call showCustomSnackbar with the CoordinatorLayout to anchor to. The
 * snackbar is centred at the bottom, sized to its content and given a rounded background in the
 * theme's snackbarColor.
 */
package app.snackbar

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.lanvato.fiftytwoweeks.R
import theme.ThemeColors
import zf.b_2

class CustomSnackbarHelper {

    /**
     * Zero by default; any failure from setImageResource is swallowed by runCatching below.
     */
    var iconResId: Int = 0
    var message: String = ""
    var duration: Int = Snackbar.LENGTH_SHORT

    fun showCustomSnackbar(layout: CoordinatorLayout) {
        // Empty text, since the message is shown by the card's own text view instead.
        val snackbar = Snackbar.make(layout,"", duration)

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        (snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView).visibility = View.INVISIBLE

        // Inflated against the CoordinatorLayout only for layout params, with attach false; the
        // card is added to the snackbar view further down.
        val mcv = LayoutInflater.from(layout.context).inflate(R.layout.layout_custom_snackbar, layout, false)

        val cardView = mcv as MaterialCardView

        // Binds the card's child views; a missing one is reported by its resource name
        val iconView = b_2.z(R.id.icon, mcv) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + mcv.resources.getResourceName(R.id.icon))
        val textView = b_2.z(R.id.text, mcv) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + mcv.resources.getResourceName(R.id.text))

        textView.text = message
        runCatching {
            iconView.setImageResource(iconResId)
        }

        val layoutParams = snackbarLayout.layoutParams
        // Gravity is set per type because it lives on these subclasses; other param types keep
        // their gravity but still get wrap-content width.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            is CoordinatorLayout.LayoutParams -> {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
        }
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        snackbarLayout.layoutParams = layoutParams
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.elevation = 12f

        val justContext = layout.context

        val drawable = GradientDrawable()
        drawable.cornerRadius = justContext.getResources().getDimension(R.dimen.default_margin_alt)

        drawable.setColor(ThemeColors.resolveColor(justContext, R.attr.snackbarColor))

        snackbarLayout.background = drawable
        // Index 0 puts the card ahead of the snackbar's own hidden content.
        snackbarLayout.addView(cardView, 0)

        snackbar.show()
    }

}
