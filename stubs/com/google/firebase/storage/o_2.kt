// Stands in for Firebase Storage's StorageTask (obfuscated as com.google.firebase.storage.o_2): h() queues
// it once, b and c hold its success and failure listeners.
package com.google.firebase.storage

abstract class o_2 {

    @JvmField
    val b = q_2()

    @JvmField
    val c = q_2()

    private var queued = false

    @Synchronized
    fun h(state: Int): Boolean = !queued.also { queued = true }

    /** Runs the task where the queue's executor runs it and tells the listeners how it ended. */
    internal fun run() {
        try {
            b.raise(perform())
        } catch (e: Exception) {
            c.raise(e)
        }
    }

    internal abstract fun perform(): Any
}
