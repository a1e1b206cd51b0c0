/*
 * Builds a BackgroundHandler for the app, starts in state 0 and not in the background, and
 * registers a BackgroundStateListener with the detector, which is first initialized on the
 * application context. The volatile fields make writes on one thread visible to readers on others.
 */
package app.auth3;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import core.AppInstance;

public final class BackgroundListenerHolder {
  public final BackgroundHandler backgroundHandler;
  public volatile int state;
  public volatile boolean inBackground;

  public BackgroundListenerHolder(AppInstance firebaseApp) {
    Context context = firebaseApp.getContext();
    BackgroundHandler handler = new BackgroundHandler(firebaseApp);
    this.inBackground = false;
    this.state = 0;
    this.backgroundHandler = handler;

    BackgroundDetector.initialize((Application) context.getApplicationContext());
    BackgroundDetector.getInstance().addListener(new BackgroundStateListener(this));
  }
}
