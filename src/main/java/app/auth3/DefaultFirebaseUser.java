/*
 * Holds one user's profile entries, token state and flags, and answers profile queries from
 * whichever entry setUserInfos picked as the default. setUserInfos has to run before the profile
 * getters because it fills userInfos, providers and defaultUserInfo, and the app constructor calls
 * it for that reason. Tenant and anonymous status come from the firebase entry of the claims
 * parsed from the cached token state. writeToParcel and UserCreator exchange the same thirteen
 * numbered fields, so the two must change together.
 */
package app.auth3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafn;
import com.google.android.gms.internal.firebase_auth_api.zzafq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import auth.AccountInfo;
import auth.AuthUser;
import auth.FactorInfo;
import auth.OAuthCredentialInfo;
import auth.PhoneFactorInfo;
import auth.TotpFactorInfo;
import core.AppInstance;

/**
 * A user with its cached token state and provider data, which can be written to a parcel.
 */
@SafeParcelable.Class(creator = "DefaultFirebaseUserCreator")
public final class DefaultFirebaseUser extends AuthUser {

  /**
   * Rebuilds instances from parcels written by writeToParcel, matching each value by its numeric
   * field id.
   */
  public static final Parcelable.Creator<DefaultFirebaseUser> CREATOR = new UserCreator();

  /**
   * These ids are the keys used inside the parcel, so changing or reusing one stops UserCreator
   * from reading parcels written with the old numbering.
   */
  @SafeParcelable.Field(id = 1, getter = "getCachedTokenState")
  public zzafn cachedTokenState;

  @SafeParcelable.Field(id = 2, getter = "getDefaultAuthUserInfo")
  public StoredUserInfo defaultUserInfo;

  @SafeParcelable.Field(id = 3, getter = "getFirebaseAppName")
  public String firebaseAppName;

  @SafeParcelable.Field(id = 4, getter = "getUserType")
  public String userType;

  @SafeParcelable.Field(id = 5, getter = "getUserInfos")
  public List<StoredUserInfo> userInfos;

  @SafeParcelable.Field(id = 6, getter = "getProviders")
  public List<String> providers;

  @SafeParcelable.Field(id = 7, getter = "getCurrentVersion")
  public String currentVersion;

  @SafeParcelable.Field(id = 8, getter = "isAnonymous")
  public Boolean anonymous;

  @SafeParcelable.Field(id = 9, getter = "getMetadata")
  public UserMetadata metadata;

  @SafeParcelable.Field(id = 10, getter = "isNewUser")
  public boolean newUser;

  @SafeParcelable.Field(id = 11, getter = "getDefaultOAuthCredential")
  public OAuthCredentialInfo defaultOAuthCredential;

  @SafeParcelable.Field(id = 12, getter = "getMultiFactorInfoList")
  public MultiFactorData multiFactorInfo;

  @SafeParcelable.Field(id = 13, getter = "getEnrolledPasskeys")
  public List<zzafq> enrolledPasskeys;

  @SafeParcelable.Constructor
  public DefaultFirebaseUser() {
    throw null;
  }

  /** Creates an empty instance that the creator fills from a parcel. */
  public DefaultFirebaseUser(int i) {}

  /**
   * A null app or list fails in checkNotNull. Every list element must be a StoredUserInfo, or
   * setUserInfos throws ClassCastException at its cast.
   */
  public DefaultFirebaseUser(AppInstance firebaseApp, ArrayList arrayList) {
    Preconditions.checkNotNull(firebaseApp);
    firebaseAppName = firebaseApp.getName();
    userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
    currentVersion = "2";
    setUserInfos(arrayList);
  }

  /** Returns the provider id of the default user info. */
  @Override
  public final String getProviderId() {
    return defaultUserInfo.providerId;
  }

  /** Returns the multi-factor view of this user. */
  @Override
  public final MultiFactorWrapper getMultiFactor() {
    return new MultiFactorWrapper(this);
  }

  @Override
  public final String getDisplayName() {
    return defaultUserInfo.displayName;
  }

  @Override
  public final String getEmail() {
    return defaultUserInfo.email;
  }

  @Override
  public final Uri getPhotoUrl() {
    return defaultUserInfo.getPhotoUrl();
  }

  @Override
  public final List<? extends AccountInfo> getUserInfos() {
    return userInfos;
  }

  /**
   * Returns null when there is no token state, its string is null, or the parsed claims have no
   * firebase map. Otherwise it returns that map's tenant value, which may itself be null.
   */
  @Override
  public final String getTenantId() {
    String str = null;
    if (cachedTokenState != null && cachedTokenState.zzc() != null) {
      Map map = (Map) TokenClaims.parse(cachedTokenState.zzc()).claims.get("firebase");
      if (map != null) {
        str = (String) map.get("tenant");
      }
    }
    return str;
  }

  @Override
  public final String getUid() {
    return defaultUserInfo.uid;
  }

  /** Anonymous means at most one provider and no sign-in with the custom provider. */
  @Override
  public final boolean isAnonymous() {
    String str;
    // A cached FALSE, from setNotAnonymous or an earlier call, is returned as is, while null or
    // TRUE is worked out again. With no token state the provider string is empty, so only the
    // entry count matters: two userInfos give false and one gives true. One entry with sign-in
    // provider custom also gives false.
    if (anonymous == null || anonymous.booleanValue()) {
      if (cachedTokenState != null) {
        Map map = (Map) TokenClaims.parse(cachedTokenState.zzc()).claims.get("firebase");
        if (map != null) {
          str = (String) map.get("sign_in_provider");
        } else {
          str = null;
        }
      } else {
        str = "";
      }
      anonymous = Boolean.valueOf(userInfos.size() <= 1 && (str == null || !str.equals("custom")));
    }
    return anonymous.booleanValue();
  }

  @Override
  public final AppInstance getApp() {
    return AppInstance.forName(firebaseAppName);
  }

  /**
   * Rebuilds both lists from scratch. The entry whose provider id is firebase becomes the default
   * and stays out of providers, every other id goes into providers, and all entries go into
   * userInfos. For example, ids firebase and password give providers [password] and the firebase
   * entry as default. If no default exists from this or an earlier call, the first entry is used,
   * and an empty list then throws IndexOutOfBoundsException.
   */
  @Override
  public final synchronized DefaultFirebaseUser setUserInfos(List list) {
    Preconditions.checkNotNull(list);
    userInfos = new ArrayList(list.size());
    providers = new ArrayList(list.size());
    for (int i = 0; i < list.size(); i++) {
      AccountInfo userInfo = (AccountInfo) list.get(i);
      if (userInfo.getProviderId().equals("firebase")) {
        defaultUserInfo = (StoredUserInfo) userInfo;
      } else {
        providers.add(userInfo.getProviderId());
      }
      userInfos.add((StoredUserInfo) userInfo);
    }
    if (defaultUserInfo == null) {
      defaultUserInfo = userInfos.get(0);
    }
    return this;
  }

  @Override
  public final void setCachedTokenState(zzafn tokenState) {
    cachedTokenState = Preconditions.checkNotNull(tokenState);
  }

  @Override
  public final DefaultFirebaseUser setNotAnonymous() {
    anonymous = Boolean.FALSE;
    return this;
  }

  /**
   * An empty list sets the factors to null. Otherwise phone and TOTP factors are split into two
   * lists and any other factor type is dropped, so [phone, totp, phone] yields two phone factors
   * and one TOTP factor.
   */
  @Override
  public final void setMultiFactorInfo(ArrayList list) {
    Object obj;
    if (list.isEmpty()) {
      obj = null;
    } else {
      ArrayList arrayList = new ArrayList();
      ArrayList arrayList2 = new ArrayList();
      for (FactorInfo factor : (List<FactorInfo>) list) {
        if (factor instanceof PhoneFactorInfo) {
          arrayList.add((PhoneFactorInfo) factor);
        } else if (factor instanceof TotpFactorInfo) {
          arrayList2.add((TotpFactorInfo) factor);
        }
      }
      obj = new MultiFactorData(arrayList, arrayList2);
    }
    multiFactorInfo = (MultiFactorData) obj;
  }

  @Override
  public final zzafn getCachedTokenState() {
    return cachedTokenState;
  }

  @Override
  public final List<String> getProviders() {
    return providers;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeParcelable(parcel, 1, cachedTokenState, i, false);
    SafeParcelWriter.writeParcelable(parcel, 2, defaultUserInfo, i, false);
    SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
    SafeParcelWriter.writeString(parcel, 4, userType, false);
    SafeParcelWriter.writeTypedList(parcel, 5, userInfos, false);
    SafeParcelWriter.writeStringList(parcel, 6, providers, false);
    SafeParcelWriter.writeString(parcel, 7, currentVersion, false);
    // The value comes from isAnonymous() rather than the field, so writing also computes and
    // stores the flag when it is still null.
    SafeParcelWriter.writeBooleanObject(parcel, 8, isAnonymous(), false);
    SafeParcelWriter.writeParcelable(parcel, 9, metadata, i, false);
    SafeParcelWriter.writeBoolean(parcel, 10, newUser);
    SafeParcelWriter.writeParcelable(parcel, 11, defaultOAuthCredential, i, false);
    SafeParcelWriter.writeParcelable(parcel, 12, multiFactorInfo, i, false);
    SafeParcelWriter.writeTypedList(parcel, 13, enrolledPasskeys, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  /**
   * Both this method and zze read from cachedTokenState, so they throw NullPointerException when
   * no token state has been set.
   */
  @Override
  public final String zzd() {
    return cachedTokenState.zzc();
  }

  @Override
  public final String zze() {
    return cachedTokenState.zzf();
  }
}
