// Stands in for an obfuscated helper class the decompiled code calls: k() resolves a view model
// through Koin for a view model store owner, a() makes the supervisor job of a coroutine scope.
package androidx.emoji2.text

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

object k_2 {

    fun <T : ViewModel> k(owner: ViewModelStoreOwner, clazz: KClass<T>): T =
        resolveViewModel(
            clazz,
            owner.viewModelStore,
            extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty,
            scope = GlobalContext.get().scopeRegistry.rootScope
        )

    fun a(): CompletableJob = SupervisorJob()
}
