// Stands in for Koin's ScopeRegistry (org.koin.core.registry.ScopeRegistry): c is the root scope
// qualifier.
package yu

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

object b_2 {
    @JvmField
    val c: Qualifier = StringQualifier("_root_")
}
