package app.auth3;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import auth.AccessTokenResult;

/** A token provider to retrieve the access token and to listen for ID token changes. */
@KeepForSdk
public interface AuthTokenProvider {

  /**
   * Returns the provider id for token provider.
   */
  public String getProviderId();

  /**
   * Returns the access token.
   */
  @KeepForSdk
  public Task<AccessTokenResult> getAccessToken(boolean forceRefresh);

  /**
   * Adds a listener to receive token changes.
   *
   * @param listener the listener to receive the id token.
   */
  @KeepForSdk
  public void addIdTokenListener(IdTokenListener listener);
}
