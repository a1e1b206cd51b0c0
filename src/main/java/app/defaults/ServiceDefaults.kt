/*
 * Holds one shared default: a ValuePair built from l1_2.b, then l1_2.a.
 */
package app.defaults

import androidx.datastore.preferences.protobuf.l1_2
import holder.ValuePair

object ServiceDefaults {
    val defaultService = ValuePair(l1_2.b, l1_2.a)
}
