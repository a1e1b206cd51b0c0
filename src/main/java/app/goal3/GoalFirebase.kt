/*
 * Models a savings goal that is stored as a document with a server-filled update time and is
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must walk the fields in exactly the same order, because a Parcel holds no field names and each
 * read simply takes the next bytes. Nullable numbers travel as an int flag followed by the value
 * only when the flag is 1, and the recurrence type travels as its enum constant name.
 */
package app.goal3

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp
import calendar.GoalDate
import java.util.Date

data class GoalFirebase(
        override var id: String? = null,
        override var createdAt: Date? = null,
        @ServerTimestamp override var updatedAt: Date? = null,
        var name: String? = null,
        var total : Double? = null,
        var startValue : Double? = null,
        @Transient
        var startDate: GoalDate? = null,
        @Transient
        var endDate: GoalDate? = null,
        var status: Int? = null,
        var weeksRemaining : Int = GoalRecurrenceType.WEEKLY.yearlyIterations,
        var valueSaved: Double = 0.0,
        var type : Int = 0,
        var weekDay: Int? = null,
        var hourReminder: String? = null,
        var goalCompleted: Date? = null,
        var startTime: Date? = null,
        var endTime: Date? = null,
        var goalRecurrenceType: GoalRecurrenceType = GoalRecurrenceType.WEEKLY
) : Entity(), Parcelable {

    companion object {
        const val GOAL_TAG = "goal_firebase"

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoalFirebase> {
            // Kotlin evaluates these arguments left to right, so each read lines up with one write
            // in writeToParcel. For example, a null total was written as a single 0 flag, so the
            // conditional reads the flag, skips readDouble, and the next read lands on the
            // startValue flag.
            override fun createFromParcel(parcel: Parcel): GoalFirebase {
                return GoalFirebase(
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readParcelable(GoalFirebase::class.java.classLoader),
                        parcel.readParcelable(GoalFirebase::class.java.classLoader),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?,
                        GoalRecurrenceType.valueOf(parcel.readString()!!)
                )
            }

            // Arrays are created empty with every slot null; the framework fills them with
            // createFromParcel.
            override fun newArray(size: Int): Array<GoalFirebase?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * flags is passed unchanged to the nested GoalDate parcelables so they see the same write
     * context.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeString(name)
        // For total = 250.0 this writes 1 and then 250.0; for null it writes only 0, and the
        // matching reader skips the double.
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(total!!)
        }

        if (startValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(startValue!!)
        }
        // writeParcelable accepts null, so a missing start or end date needs no separate flag
        // here.
        out.writeParcelable(startDate, flags)
        out.writeParcelable(endDate, flags)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status!!)
        }
        // Non-null fields such as weeksRemaining, valueSaved and type are written with no flag and
        // read back directly.
        out.writeInt(weeksRemaining)
        out.writeDouble(valueSaved)
        out.writeInt(type)
        if (weekDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weekDay!!)
        }

        out.writeString(hourReminder)
        out.writeSerializable(goalCompleted)
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
        // The name is stored instead of the ordinal, so reordering the enum constants keeps
        // parcels readable. Renaming a constant makes valueOf throw on any parcel written with the
        // old name.
        out.writeString(goalRecurrenceType.name)
    }

}
