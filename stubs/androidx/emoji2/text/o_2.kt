// Stands in for an obfuscated runnable class the decompiled code hands to an executor: kind 5 runs a
// queued Firebase Storage task.
package androidx.emoji2.text

class o_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) (target as com.google.firebase.storage.o_2).run()
    }
}
