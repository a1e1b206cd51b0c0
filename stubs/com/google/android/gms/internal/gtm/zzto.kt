// Stands in for the obfuscated protobuf CodedOutputStream of Play services
// (com.google.protobuf.CodedOutputStream): zzD is computeUInt32SizeNoTag.
package com.google.android.gms.internal.gtm

import com.google.protobuf.CodedOutputStream

object zzto {
    @JvmStatic
    fun zzD(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)
}
