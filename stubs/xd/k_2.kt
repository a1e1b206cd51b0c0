// Stands in for the Realtime Database completion listener (obfuscated as xd.k_2) that ends a write's task.
package xd

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.DatabaseException

class k_2(private val source: TaskCompletionSource<Void>) {

    internal fun a(error: pd.c_2?) {
        if (error == null) source.setResult(null) else source.setException(DatabaseException(error.message))
    }
}
