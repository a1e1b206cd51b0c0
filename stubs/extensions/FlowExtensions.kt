// Stands in for the obfuscated names of asStateFlow, shareIn (no replay) and viewModelScope.
package extensions

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import kotlinx.coroutines.flow.shareIn as flowShareIn

fun <T> MutableStateFlow<T>.asReadOnly(): StateFlow<T> = asStateFlow()

fun <T> Flow<T>.shareIn(scope: CoroutineScope, started: SharingStarted): SharedFlow<T> =
    flowShareIn(scope, started, 0)

val ViewModel.viewModelScope: CoroutineScope
    get() = lifecycleViewModelScope
