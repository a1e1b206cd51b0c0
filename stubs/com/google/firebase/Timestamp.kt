// Stands in for Firebase's com.google.firebase.Timestamp (Firestore's point in time).
package com.google.firebase

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * This stub accepts any values, unlike Firebase, which throws IllegalArgumentException when
 * nanoseconds fall outside 0 to 999,999,999 or seconds fall outside years 1 to 9999.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp>, Parcelable {

    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1000000L).toInt())

    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1000000)

    /** The same as toDate(); the name the decompiled callers use. */
    fun i(): Date = toDate()

    /** The same as toDate(); the name the decompiled callers use. */
    fun d(): Date = toDate()

    override fun compareTo(other: Timestamp): Int =
        if (seconds == other.seconds) nanoseconds.compareTo(other.nanoseconds) else seconds.compareTo(other.seconds)

    override fun equals(other: Any?): Boolean = other is Timestamp && compareTo(other) == 0

    override fun hashCode(): Int = (seconds * 37 + nanoseconds).hashCode()

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(seconds)
        out.writeInt(nanoseconds)
    }

    companion object {
        @JvmStatic
        fun now(): Timestamp = Timestamp(Date())

        @JvmField
        val CREATOR = object : Parcelable.Creator<Timestamp> {
            override fun createFromParcel(parcel: Parcel) = Timestamp(parcel.readLong(), parcel.readInt())
            override fun newArray(size: Int): Array<Timestamp?> = arrayOfNulls(size)
        }
    }
}
