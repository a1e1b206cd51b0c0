package app.support

import dispatch.DispatchedTask
import dispatch.UndispatchedCoroutine
import dispatch.saveUndispatched
import dispatchcontext.DispatchedContinuation
import dispatchcontext.NO_THREAD_ELEMENTS
import dispatchcontext.restoreThreadContext
import dispatchcontext.updateThreadContext
import font.FontList
import font.FontScope
import font.FontWeight
import timestamp.ServerTimestamp
import user.User
import kotlin.coroutines.Continuation

/**
 * Create scope font.
 *
 * @param size size
 * @param weight weight
 */
fun createScope(size: Int, weight: FontWeight = FontWeight.Normal): FontScope {
    return FontScope(size, weight, 0, FontList(), 0)
}

fun isOneOrTwo(input: Int): Boolean {
    if(input == 1 || input == 2) return true
    return false
}

/**
 * Converts a user object to a hashmap with required data for document storage
 * @param from User(object)
 * @return a hashmap of the user (or stored data)
 */
fun toUserMap(from: User): HashMap<String,Any?> {
    val map = java.util.HashMap<String,Any?>()
    map.put("email", from.email)
    // Keeps an existing creation time; only a user without one gets the server timestamp.
    if (from.createdAt != null) {
        map.put("createdAt", from.createdAt)
    } else {
        map.put("createdAt", ServerTimestamp.value)
    }
    // updatedAt is set to the server timestamp on every conversion.
    map.put("updatedAt", ServerTimestamp.value)
    return map

}

inline fun DispatchedTask<Any?>.dispatchResume(taskContext: Continuation<Any?>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    // An exceptional state becomes a failed Result; otherwise the state is unwrapped as success.
    val result: Result<Any?> = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        // With useMode set, taskContext must be a DispatchedContinuation or this cast throws.
        taskContext as DispatchedContinuation<Any?>
        val continuation = taskContext.continuation
        val context = continuation.context
        val oldValue = updateThreadContext(context, taskContext.countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
        // tracked.
        val undispatchedCompletion: UndispatchedCoroutine<*>? = if (oldValue !== NO_THREAD_ELEMENTS) {
            saveUndispatched(continuation, context, oldValue)
        } else {
            null
        }
        // The finally block runs even when resumeWith throws.
        try {
            continuation.resumeWith(result)
        } finally {
            // The thread context is restored here unless the undispatched coroutine keeps it
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        // Resumes directly without installing or restoring thread context.
        taskContext.resumeWith(result)
    }
}
