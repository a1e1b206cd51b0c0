/*
 * Adapts one stored object to many interfaces, each method casting target to the type it needs.
 * apply returns the stored campaign whatever its input, which TaskChain uses to map a passing
 * check back to the campaign. handle installs a native component, e parses and stores an error
 * report, and compute clamps before an inverse curve. then pulls a registration id out of a result
 * Bundle or throws an IOException describing the failure.
 */
package app.callbacks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.h1_2;

import com.facebook.FacebookException;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import ads.rewarded.AdCallback;
import campaign.CampaignContent;
import checks.NullChecks;
import common.NativeComponent;
import common.NativeComponentHolder;
import deferred.DeferredValue;
import deferred.ValueProvider;
import emitter.CreateSource;
import functions.Mapper;
import functions.VoidAction;
import holder.ValueHolder;
import messaging.DisplayController;
import registration.RegistrationRequester;
import reports.ErrorReport;
import signal.Signal;
import storage.ReportStore;
import streams.StreamSource;
import util.DimenUtils;

/**
 * Callback object serving several interfaces; each method casts {@code target} to what it needs.
 */
public final class ResultHandler implements CurveFunction, Signal.Listener, com.applovin.exoplayer2.m.m_2.b_2.a_2, com.facebook.internal.l_2.a_2, DeferredValue.Handler, com.google.firebase.firestore.remote.f_2.a_2, VoidAction, Mapper, StreamSource, Continuation, OnUserEarnedRewardListener {
  /**
   * Its runtime type decides which methods can run without a ClassCastException.
   */
  public final Object target;

  public ResultHandler(Object target) {
    this.target = target;
  }

  @Override
  public final void onSignal() {
    h1_2.b_2 operation = (h1_2.b_2) this.target;
    // The target must be non-null before a() is called.
    NullChecks.checkParameter(operation, "this$0");
    operation.a();
  }

  @Override
  public final Object apply(Object obj) {
    CampaignContent content = (CampaignContent) this.target;
    Boolean value = (Boolean) obj;
    // The Boolean input is ignored, so every value maps to the same stored content.
    return content;
  }

  @Override
  public final void subscribe(CreateSource.SourceEmitter emitter) {
    ((ValueHolder) this.target).value.getClass();
  }

  @Override
  public final void handle(ValueProvider provider) {
    NativeComponentHolder holder = (NativeComponentHolder) this.target;
    holder.getClass();
    // The debug line appears only when DEBUG (3) is loggable for the tag; the component is stored
    // either way.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    holder.component.set((NativeComponent) provider.get());
  }

  @Override
  public final void e(boolean enabled) {
    String str = (String) this.target;
    int code = FacebookException.c;
    if (enabled) {
      try {
        ErrorReport report = new ErrorReport(str);
        // Written only when both detail and extra are present; a failing write is caught by the
        // same handler as a failing parse.
        if (report.detail != null && report.extra != null) {
          ReportStore.write(report.key, report.toString());
        }
      } catch (Exception e) {
        // Reports that cannot be read are skipped.
      }
    }
  }

  @Override
  public final double compute(double x) {
    RangedCurves viewEventListener = (RangedCurves) this.target;
    // Bounds the input to [min, max] first, the mirror of CursorMapper.compute, which bounds the
    // output.
    return viewEventListener.inverseCurve.compute(DimenUtils.clamp(x, viewEventListener.min, viewEventListener.max));
  }

  @Override
  public final void onDefaultDisplayChanged(Display display) {
    com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
  }

  @Override
  public final void onUserEarnedReward(RewardItem rewardItem) {
    AdCallback adCallback = (AdCallback) this.target;
    NullChecks.checkParameter(rewardItem, "it");
    // rewardItem is checked before the callback test; a null callback drops the reward.
    if (adCallback != null) {
      adCallback.onUserEarnedReward(rewardItem);
    }
  }

  @Override
  public final void run() {
    ((DisplayController) this.target).active = true;
  }

  @Override
  public final Object then(Task task) {
    try {
      ((RegistrationRequester) this.target).getClass();
      // getResult(IOException.class) rethrows an IOException failure as itself; other failures
      // arrive wrapped in a RuntimeExecutionException.
      BaseBundle baseBundle = (Bundle) task.getResult(IOException.class);
      if (baseBundle != null) {
        // Lookup order is registration_id, then unregistered, then error. For example
        // {unregistered:"x"} returns "x". An error of "RST" becomes INSTANCE_ID_RESET, other error
        // text becomes the message, and a bundle with none of the three is logged and reported as
        // SERVICE_NOT_AVAILABLE.
        String string = baseBundle.getString("registration_id");
        if (string == null) {
          string = baseBundle.getString("unregistered");
          if (string == null) {
            String string2 = baseBundle.getString("error");
            if ("RST".equals(string2)) {
              throw new IOException("INSTANCE_ID_RESET");
            }
            if (string2 != null) {
              throw new IOException(string2);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + baseBundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
          }
        }
        return string;
      }
      // A null bundle also ends as SERVICE_NOT_AVAILABLE.
      throw new IOException("SERVICE_NOT_AVAILABLE");
    } catch (Throwable th) {
      // The override declares no checked exceptions, so the IOExceptions above leave unchanged
      // through rethrow rather than wrapped.
      throw rethrow(th);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The return type lets callers write throw rethrow(th); the method itself never returns.
    throw (T) th;
  }
}
