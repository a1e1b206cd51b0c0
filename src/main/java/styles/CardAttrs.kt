package styles

import com.lanvato.fiftytwoweeks.R

/**
 * The attributes a shadowed card reads, in index order: 0 corner radius, 1 shadow color,
 * 2 shadow size, 3 card color.
 */
object CardAttrs {
    val attrs: IntArray
        get() = R.styleable.ShadowedCardContainer
}
