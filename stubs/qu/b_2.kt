// Stands in for Koin's KoinScopeComponent (org.koin.core.component.KoinScopeComponent): a() is
// its scope.
package qu

interface b_2 : a_2 {
    fun a(): zu.f_2
}
