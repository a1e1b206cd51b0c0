// Stands in for the obfuscated holder of Koin's androidContext() on a scope
// (org.koin.android.ext.koin.ModuleExtKt): b(scope) is scope.androidContext().
package app.support

import android.content.Context
import org.koin.android.ext.koin.androidContext

object g0_2 {
    @JvmStatic
    fun b(scope: zu.f_2): Context = scope.scope.androidContext()
}
