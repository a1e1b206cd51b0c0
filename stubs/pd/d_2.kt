// Stands in for the write operation of Realtime Database's setValue (obfuscated as pd.d_2): it puts the
// node at the reference's path and ends the write's task.
package pd

import ce.n_2
import com.google.android.gms.tasks.Task

class d_2(private val ref: e_2, private val node: n_2, private val completion: xd.e_2<Task<Void>, xd.k_2>) : Runnable {

    override fun run() {
        ref.a.root = ref.a.root.with(ref.b.keys, node)
        completion.b.a(null)
    }
}
