// Stands in for Firebase Storage's TaskListenerImpl (obfuscated as com.google.firebase.storage.q_2): the
// success or failure listeners of a task, answered on the main looper, also when added after the end.
package com.google.firebase.storage

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executor

class q_2 {

    private val listeners = ArrayList<Any>()
    private var outcome: Any? = null

    fun a(activity: Activity?, executor: Executor?, listener: Any) {
        val done = synchronized(this) { listeners.add(listener); outcome }
        if (done != null) tell(listener, done)
    }

    internal fun raise(result: Any) {
        val waiting = synchronized(this) { outcome = result; listeners.toList() }
        waiting.forEach { tell(it, result) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun tell(listener: Any, result: Any) {
        Handler(Looper.getMainLooper()).post {
            when (listener) {
                is OnSuccessListener<*> -> (listener as OnSuccessListener<Any>).onSuccess(result)
                is OnFailureListener -> listener.onFailure(result as Exception)
            }
        }
    }
}
