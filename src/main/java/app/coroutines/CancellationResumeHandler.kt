/*
 * Maps the cause passed to invoke onto the holder's future: a CancellationException cancels it,
 * any other throwable fails it with that throwable, and a null cause sets it to the deferred's
 * value. Every branch marks done before touching the future. If the future returns false, the
 * holder keeps its value, result and job.
 */
package app.coroutines

import app.futures.CancellableContinuationState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Completes the holder's future with the outcome of [deferred] and clears the holder once the
 * future accepted the result.
 */
class CancellationResumeHandler(
    val holder: CancellableContinuationState<Any>,
    val deferred: Deferred<Any>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cause?.let {
            when (it) {
                is CancellationException -> {
                    holder.done = true
                    if (holder.result?.future?.cancel(true) == true) {
                        holder.value = null
                        holder.result = null
                        holder.job = null
                    }
                }
                else -> {
                    holder.done = true
                    if (holder.result?.future?.setException(it) == true) {
                        holder.value = null
                        holder.result = null
                        holder.job = null
                    }
                }
            }
        } ?: run {
            // A null cause means the deferred finished normally, so getCompleted returns its value
            // here instead of throwing.
            val value = deferred.getCompleted()
            holder.done = true
            if (holder.result?.future?.set(value) == true) {
                holder.value = null
                holder.result = null
                holder.job = null
            }
        }
    }
}
