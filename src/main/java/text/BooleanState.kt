/*
 * Fixed x2_2 state whose value never changes after construction.
 */
package text

import k0.x2_2

class BooleanState(override val value: Boolean) : x2_2<Boolean> {
}
