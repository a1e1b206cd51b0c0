/*
 * A weekly or otherwise recurring goal with a numeric value and a paid flag, which can be written
 * to and rebuilt from an Android Parcel. The writer stores the fields in a fixed order and the
 * CREATOR reads them back in that same order. Because Parcel has no null marker for primitives,
 * each nullable number or boolean is preceded by an int presence flag.
 */
package app.goal3

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp
import calendar.GoalDate

data class WeekGoal(
    override var id: String? = null,
    override var createdAt: Date? = null,
    @ServerTimestamp
    override var updatedAt: Date? = null,
    override var week: Int? = null,
    var date: GoalDate? = null,
    var value: Double? = null,
    override var paid: Boolean? = null,
    var goalRecurrenceType: GoalRecurrenceType = GoalRecurrenceType.WEEKLY
): WeekGoalBase() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable primitive goes out as flag 0 alone, or flag 1 and then the value; for example,
     * week 3 writes 1 then 3, and a null week writes only 0. The order here must match
     * createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        if (week == null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeInt(week!!)
        }
        out.writeParcelable(date, flags)
        if (value == null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(value!!)
        }
        if (paid == null){
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (paid!!) 1 else 0)
        }
        // The enum is stored by its name, so renaming a constant breaks reading older parcels.
        out.writeString(goalRecurrenceType.name)
    }

    companion object CREATOR : Parcelable.Creator<WeekGoal> {
        override fun createFromParcel(parcel: Parcel): WeekGoal {
            // The constructor arguments are evaluated in order, so each presence flag is read
            // before its value. A paid field written as 1 then 0 comes back as false. valueOf
            // throws if the stored name is not a current constant.
            return WeekGoal(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                (if (parcel.readInt() == 0) null else parcel.readInt()),
                parcel.readParcelable(WeekGoal::class.java.classLoader),
                (if (parcel.readInt() == 0) null else parcel.readDouble()),
                (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                GoalRecurrenceType.valueOf(parcel.readString() as String)
            )
        }
        override fun newArray(size: Int): Array<WeekGoal?> = arrayOfNulls(size)
    }


}
