/*
 * Open Parcelable base whose id and timestamps are not parceled: the parcel carries only one int,
 * so recreated instances have all three fields null.
 */
package app.goal3

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

open class Entity : Parcelable {

  @Transient
  open var id: String? = null

  @Transient
  open var createdAt: Date? = null

  @ServerTimestamp
  @Transient
  open var updatedAt: Date? = null

  class EntityCreator : Parcelable.Creator<Entity> {

    /**
     * Reads and discards the int written by writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) = Entity().apply { parcel.readInt() }

    override fun newArray(size: Int): Array<Entity?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR = EntityCreator() as Parcelable.Creator<Entity>
  }
}
