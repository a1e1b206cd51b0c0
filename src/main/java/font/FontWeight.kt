/*
 * Wraps a font weight that must lie in 1..1000; ordering, equality and hashing all use only that
 * number. The companion predefines the nine hundreds from 100 to 900. Some are public by number
 * and some by name, with Regular, Medium and SemiBold as aliases. The weights 100, 200, 800 and
 * 900 are reachable only through allWeights, which lists all nine in ascending order.
 */
package font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // The bounds are inclusive: 1 and 1000 pass, while 0 and 1001 throw.
        if (weight !in 1..lastWeightNumber)
            throw IllegalArgumentException("Font weight can be in range [1, $lastWeightNumber]. Current value: $weight")
    }

    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is font.FontWeight) return false
        if (weight != other.weight) return false
        return true
    }

    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        private val Weight100 = FontWeight(100)
        private val Weight200 = FontWeight(200)
        val Weight300 = FontWeight(300)
        val Weight400 = FontWeight(400)
        val Weight500 = FontWeight(500)
        val Weight600 = FontWeight(600)
        val Bold = FontWeight(700)
        private val Weight800 = FontWeight(800)
        private val Weight900 = FontWeight(900)
        val Regular = Weight400
        val Medium = Weight500
        val SemiBold = Weight600

        /**
         * As a const, this value is inlined, so the instances created above already check against
         * 1000.
         */
        private const val lastWeightNumber = 1000
        val allWeights: List<FontWeight> =
            listOf(Weight100, Weight200, Weight300, Weight400, Weight500, Weight600, Bold, Weight800, Weight900)
    }
}
