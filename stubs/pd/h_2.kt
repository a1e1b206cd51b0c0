// Stands in for Realtime Database's FirebaseDatabase and its Repo (obfuscated as pd.h_2): the data of
// one database held in memory for the process; a() is the root reference, k() runs a database
// operation on a later turn of the main looper, as after a round trip.
package pd

import android.os.Handler
import android.os.Looper
import ce.n_2

class h_2 internal constructor() {

    @Volatile
    internal var root: n_2 = n_2.EMPTY

    fun a(): e_2 = e_2(this, ud.k_2.ROOT)

    fun k(operation: Runnable) {
        Handler(Looper.getMainLooper()).post(operation)
    }
}
