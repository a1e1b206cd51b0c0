/*
 * A value object built either from JSON through fromJson or from a parcel through CREATOR, and
 * written back with writeToParcel under field ids 1 and 2.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last sign-in and creation timestamps of a user.
 */
@SafeParcelable.Class(creator = "DefaultFirebaseUserMetadataCreator")
public final class UserMetadata implements SafeParcelable {

  /**
   * Used by the platform to rebuild instances from parcels.
   */
  public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();

  @SafeParcelable.Field(id = 1, getter = "getLastSignInTimestamp")
  public final long lastSignInTimestamp;

  @SafeParcelable.Field(id = 2, getter = "getCreationTimestamp")
  public final long creationTimestamp;

  @SafeParcelable.Constructor
  public UserMetadata(
      @SafeParcelable.Param(id = 1) long lastSignInTimestamp,
      @SafeParcelable.Param(id = 2) long creationTimestamp) {
    this.lastSignInTimestamp = lastSignInTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  /**
   * Reads the timestamps from JSON; returns null when the JSON is null or a timestamp is missing.
   */
  public static UserMetadata fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }

    try {
      // getLong also accepts numeric strings and throws JSONException when a key is missing or
      // cannot be converted. Either failure drops both values and returns null, so an object with
      // only one timestamp is never built.
      long lastSignInTimestamp = json.getLong("lastSignInTimestamp");
      long creationTimestamp = json.getLong("creationTimestamp");
      return new UserMetadata(lastSignInTimestamp, creationTimestamp);
    } catch (JSONException e) {
      // Ignore and let this fall through.
    }

    return null;
  }

  @Override
  public final int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // Ids 1 and 2 must match the field annotations and whatever reads this parcel back.
    SafeParcelWriter.writeLong(parcel, 1, lastSignInTimestamp);
    SafeParcelWriter.writeLong(parcel, 2, creationTimestamp);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
