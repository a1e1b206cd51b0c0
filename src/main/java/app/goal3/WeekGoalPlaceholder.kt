/*
 * A second singleton marker variant of WeekGoalBase, parceled the same way as WeekGoalNone and
 * rebuilt as its one shared instance.
 */
package app.goal3

import android.os.Parcel
import android.os.Parcelable

object WeekGoalPlaceholder: WeekGoalBase(){
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single int is written, because the object has no state of its own.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<WeekGoalPlaceholder> = WeekGoalPlaceholderCreator()
}

class WeekGoalPlaceholderCreator: Parcelable.Creator<WeekGoalPlaceholder> {
    override fun createFromParcel(parcel: Parcel): WeekGoalPlaceholder {
        // Consumes the int written above and returns the existing object instead of creating a new
        // one.
        parcel.readInt()
        return WeekGoalPlaceholder
    }

    override fun newArray(size: Int): Array<WeekGoalPlaceholder?> {
        return arrayOfNulls(size)
    }
}
