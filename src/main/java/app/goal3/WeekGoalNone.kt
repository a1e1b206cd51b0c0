/*
 * A singleton marker variant of WeekGoalBase that survives parceling as the same object instance.
 */
package app.goal3

import android.os.Parcel
import android.os.Parcelable

object WeekGoalNone : WeekGoalBase() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one dummy int so the creator has something fixed to consume.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<WeekGoalNone> = WeekGoalNoneCreator()
}

class WeekGoalNoneCreator : Parcelable.Creator<WeekGoalNone> {
    override fun createFromParcel(parcel: Parcel): WeekGoalNone {
        // Discards the dummy int and returns the singleton, so reference comparisons still match.
        parcel.readInt()
        return WeekGoalNone
    }

    override fun newArray(size: Int): Array<WeekGoalNone?> {
        return arrayOfNulls(size)
    }
}
