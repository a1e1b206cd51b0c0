package app.auth3;

import com.google.android.gms.common.annotation.KeepForSdk;

import token.TokenResult;

/**
 * Listens for changes of the ID token.
 */
@KeepForSdk
public interface IdTokenListener {

  /**
   * Invoked when the ID token changes.
   *
   * @param tokenResult the current token.
   */
  @KeepForSdk
  void onIdTokenChanged(TokenResult tokenResult);
}
