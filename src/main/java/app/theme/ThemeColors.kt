/*
 * Holds fifty-one named Long colors, each produced by passing a Long literal to
 * ColorFactory.fromArgb. Because ThemeColors is a Kotlin object, its property initializers run
 * once, in source order, the first time the object is touched, and the stored values stay fixed
 * afterward. Every literal here lies between 2^31 and 2^32 − 1, above Int.MAX_VALUE, so each has
 * to be typed as a Long rather than an Int to compile without overflow.
 */
package app.theme

import colors.ColorFactory

object ThemeColors {
    /**
     * Each property is a plain val computed during object initialization rather than a custom
     * getter, so every read returns the same stored Long without calling fromArgb again.
     */
    val paletteColor1: Long = ColorFactory.fromArgb(4294287753L)
    val paletteColor2: Long = ColorFactory.fromArgb(4292098833L)
    val paletteColor3: Long = ColorFactory.fromArgb(4285446750L)
    val paletteColor4: Long = ColorFactory.fromArgb(4278746915L)
    val paletteColor5: Long = ColorFactory.fromArgb(4294507763L)
    val paletteColor6: Long = ColorFactory.fromArgb(4293720030L)
    val paletteColor7: Long = ColorFactory.fromArgb(4289514369L)
    val paletteColor8: Long = ColorFactory.fromArgb(4286293567L)
    val paletteColor9: Long = ColorFactory.fromArgb(4283793433L)
    val paletteColor10: Long = ColorFactory.fromArgb(4281751305L)
    val paletteColor11: Long = ColorFactory.fromArgb(4280037632L)
    val paletteColor12: Long = ColorFactory.fromArgb(4294966000L)
    val paletteColor13: Long = ColorFactory.fromArgb(4294832078L)
    val paletteColor14: Long = ColorFactory.fromArgb(4294563462L)
    val paletteColor15: Long = ColorFactory.fromArgb(4294953808L)
    val paletteColor16: Long = ColorFactory.fromArgb(4294686747L)
    val paletteColor17: Long = ColorFactory.fromArgb(4292781313L)
    val paletteColor18: Long = ColorFactory.fromArgb(4284894208L)
    val paletteColor19: Long = ColorFactory.fromArgb(4293982463L)
    val paletteColor20: Long = ColorFactory.fromArgb(4292275455L)
    val paletteColor21: Long = ColorFactory.fromArgb(4286163922L)
    val paletteColor22: Long = ColorFactory.fromArgb(4282349990L)
    val paletteColor23: Long = ColorFactory.fromArgb(4278212249L)
    val paletteColor24: Long = ColorFactory.fromArgb(4278467947L)
    val paletteColor25: Long = ColorFactory.fromArgb(4278264381L)
    val paletteColor26: Long = ColorFactory.fromArgb(4294964727L)
    val paletteColor27: Long = ColorFactory.fromArgb(4294892256L)
    val paletteColor28: Long = ColorFactory.fromArgb(4294418872L)
    val paletteColor29: Long = ColorFactory.fromArgb(4292955770L)
    val paletteColor30: Long = ColorFactory.fromArgb(4292088162L)
    val paletteColor31: Long = ColorFactory.fromArgb(4288874826L)
    val paletteColor32: Long = ColorFactory.fromArgb(4284810026L)
    val paletteColor33: Long = ColorFactory.fromArgb(4294308605L)
    val paletteColor34: Long = ColorFactory.fromArgb(4293978620L)
    val paletteColor35: Long = ColorFactory.fromArgb(4289896415L)
    val paletteColor36: Long = ColorFactory.fromArgb(4284826023L)
    val paletteColor37: Long = ColorFactory.fromArgb(4282257809L)
    val paletteColor38: Long = ColorFactory.fromArgb(4280748891L)
    val paletteColor39: Long = ColorFactory.fromArgb(4280092740L)
    val paletteColor40: Long = ColorFactory.fromArgb(4294967295L)
    val paletteColor41: Long = ColorFactory.fromArgb(4294572795L)

    init {
        // Evaluated without keeping the result
        ColorFactory.fromArgb(4293980917L)
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this property
     * and the ones after it are computed only after the preceding init call has run.
     */
    val paletteColor42: Long = ColorFactory.fromArgb(4293125608L)
    val paletteColor43: Long = ColorFactory.fromArgb(4291283921L)
    val paletteColor44: Long = ColorFactory.fromArgb(4289508025L)
    val paletteColor45: Long = ColorFactory.fromArgb(4286483097L)
    val paletteColor46: Long = ColorFactory.fromArgb(4283455842L)
    val paletteColor47: Long = ColorFactory.fromArgb(4282007366L)
    val paletteColor48: Long = ColorFactory.fromArgb(4281217592L)
    val paletteColor49: Long = ColorFactory.fromArgb(4280625197L)
    val paletteColor50: Long = ColorFactory.fromArgb(4280164388L)
    val paletteColor51: Long = ColorFactory.fromArgb(4279703836L)
}
