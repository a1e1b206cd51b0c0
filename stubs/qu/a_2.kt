// Stands in for Koin's KoinComponent (org.koin.core.component.KoinComponent): b() is getKoin().
package qu

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface a_2 : KoinComponent {
    fun b(): pu.b_2

    override fun getKoin(): Koin = b().koin
}
