// Stands in for the obfuscated Task.await() of kotlinx-coroutines-play-services.
package tt

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

suspend fun <T> Task<T>.a(): T = await()
