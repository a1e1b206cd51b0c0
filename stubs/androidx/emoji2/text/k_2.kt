// Stands in for an obfuscated helper class the decompiled code calls: k() resolves a view model
// through Koin for a view model store owner, a() makes the supervisor job of a coroutine scope, a is the splash ad timeout,
// b is the splash screen's composable content.
package androidx.emoji2.text

import androidx.compose.runtime.Composer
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

    /** The splash's ad load timeout in milliseconds, as the ads setup configures it. */
    @JvmField
    var a: Long = 30000L

    // The splash screen's content, when the app sets one.
    @JvmField
    var b: ((Composer, Int) -> Unit)? = null
}
