// Stands in for Fabric's Fabric: takes the kits the app starts with and keeps them.
package io.fabric.sdk.android

import android.content.Context

class Fabric private constructor(val kits: List<Kit>) {

    companion object {
        @JvmStatic
        fun with(@Suppress("UNUSED_PARAMETER") context: Context, vararg kits: Kit) = Fabric(kits.toList())
    }
}
