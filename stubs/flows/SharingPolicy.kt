// Stands in for the obfuscated name of kotlinx.coroutines.flow.SharingStarted and its companion.
package flows

import kotlinx.coroutines.flow.SharingStarted

object SharingPolicy {
    object Factory {
        @JvmStatic
        fun defaultPolicy(): SharingStarted = SharingStarted.Lazily
    }
}
