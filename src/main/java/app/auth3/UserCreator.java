/*
 * Rebuilds a DefaultFirebaseUser from a parcel written by its writeToParcel. It reads field
 * headers up to the object's end position and keeps each value in a local chosen by field id.
 * Afterwards it assigns them all to a user made with the int constructor, so no setter logic, such
 * as null checks or default-entry selection, runs on parcel data.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzafn;
import com.google.android.gms.internal.firebase_auth_api.zzafq;

import java.util.ArrayList;

import auth.OAuthCredentialInfo;

public final class UserCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) { return new DefaultFirebaseUser[size]; }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end position of this object's data, which bounds the loop below.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    zzafn cachedTokenState = null;
    // Fields missing from the parcel keep these defaults: null for objects and false for newUser.
    // A missing anonymous stays null, so isAnonymous works it out on first use.
    boolean newUser = false;
    String appName = null;
    String userType = null;
    ArrayList userInfos = null;
    ArrayList<String> providers = null;
    String currentVersion = null;
    Boolean anonymous = null;
    UserMetadata userMetadata = null;
    OAuthCredentialInfo credential = null;
    MultiFactorData multiFactorInfo = null;
    ArrayList passkeys = null;
    StoredUserInfo defaultUserInfo = null;
    // Field order in the parcel does not matter, and if an id appears twice the later value wins.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          cachedTokenState = SafeParcelReader.createParcelable(parcel, readHeader, zzafn.CREATOR);
          break;
        case 2:
          defaultUserInfo = SafeParcelReader.createParcelable(parcel, readHeader, StoredUserInfo.CREATOR);
          break;
        case 3:
          appName = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 4:
          userType = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 5:
          userInfos = SafeParcelReader.createTypedList(parcel, readHeader, StoredUserInfo.CREATOR);
          break;
        case 6:
          providers = SafeParcelReader.createStringList(parcel, readHeader);
          break;
        case 7:
          currentVersion = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 8:
          anonymous = SafeParcelReader.readBooleanObject(parcel, readHeader);
          break;
        case 9:
          userMetadata = SafeParcelReader.createParcelable(parcel, readHeader, UserMetadata.CREATOR);
          break;
        case 10:
          newUser = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 11:
          credential = SafeParcelReader.createParcelable(parcel, readHeader, OAuthCredentialInfo.CREATOR);
          break;
        case 12:
          multiFactorInfo = SafeParcelReader.createParcelable(parcel, readHeader, MultiFactorData.CREATOR);
          break;
        case 13:
          passkeys = SafeParcelReader.createTypedList(parcel, readHeader, zzafq.CREATOR);
          break;
        // Ids outside 1 to 13 are skipped using their length header, so extra fields do not stop
        // the read.
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Fails unless the reads ended exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // The int constructor leaves every field at its default, so each value is assigned directly
    // here.
    DefaultFirebaseUser user = new DefaultFirebaseUser(0);
    user.cachedTokenState = cachedTokenState;
    user.defaultUserInfo = defaultUserInfo;
    user.firebaseAppName = appName;
    user.userType = userType;
    user.userInfos = userInfos;
    user.providers = providers;
    user.currentVersion = currentVersion;
    user.anonymous = anonymous;
    user.metadata = userMetadata;
    user.newUser = newUser;
    user.defaultOAuthCredential = credential;
    user.multiFactorInfo = multiFactorInfo;
    user.enrolledPasskeys = passkeys;
    return user;
  }
}
