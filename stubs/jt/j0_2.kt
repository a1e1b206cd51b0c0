// Stands in for Koin's GlobalContext (org.koin.core.context.GlobalContext): h is its lock, i the
// started Koin or null; d is the background executor merged into the same class.
package jt

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.koin.core.context.GlobalContext

object j0_2 {
    @JvmField
    val h: Any = GlobalContext

    val i: pu.b_2? get() = GlobalContext.getOrNull()?.let { pu.b_2(it) }

    @JvmField
    val d: Executor = Executors.newCachedThreadPool()
}
