package ads.banner

sealed interface BannerSizeSpec {
    object DefaultSize : BannerSizeSpec

    class CustomSize : BannerSizeSpec {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CustomSize
        }

        override fun hashCode(): Int = 0.hashCode()

        override fun toString(): String = "Custom(maxAdHeight=0)"
    }
}
