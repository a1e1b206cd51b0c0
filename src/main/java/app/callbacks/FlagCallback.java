/*
 * Serves several callback interfaces, with the int kind choosing the branch in e. Kind 3 submits a
 * task to Defaults' executor, and any other kind sets FeatureToggle.enabled to the flag. Both
 * branches are skipped while BelveRa tracks their class. compute applies a sign-preserving
 * two-piece power curve, run logs a fixed debug line, onScheduled ignores its argument, and
 * evaluate and fromBundle forward to other code.
 */
package app.callbacks;

import android.os.Bundle;

import com.applovin.impl.sdk.a0_2;
import com.facebook.internal.h0_2;

import app.belvera.BelveRa;
import features.StartupFeature;
import functions.VoidAction;
import zf.CommonUtils;
import monitor.ConfigMonitor;
import sdk.Defaults;
import toggles.FeatureToggle;
import transport.ScheduleCallback;

/**
 * Callback object serving several interfaces; {@code kind} selects what {@link #e(boolean)} does.
 */
public final class FlagCallback implements CurveFunction, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.g_2.a_2, com.facebook.internal.l_2.a_2, ScheduleCallback, VoidAction {
  /**
   * Read only by e: 3 selects the StartupFeature branch and any other value the FeatureToggle
   * branch.
   */
  public final int kind;

  public FlagCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onScheduled(Exception exc) {}

  @Override
  public final void e(boolean enabled) {
    switch (kind) {
      case 3:
        // A false flag does nothing in this branch.
        if (enabled) {
          StartupFeature ubOfferwallActivity = StartupFeature.INSTANCE;
          // Skipped once BelveRa tracks the class. Throwables are reported instead of
          // propagated.
          if (!BelveRa.isTracked(StartupFeature.class)) {
            try {
              try {
                // An Exception from submitting the task stops at the inner catch. Only other
                // throwables reach BelveRa.report.
                Defaults.getExecutor().execute(new a0_2(2));
              } catch (Exception unused) {
                h0_2 internalUtility = h0_2.a;
                Defaults defaults = Defaults.INSTANCE;
              }
            } catch (Throwable th) {
              BelveRa.report(StartupFeature.class, th);
            }
          }
        }
        return;
      default:
        ConfigMonitor configMonitor = ConfigMonitor.INSTANCE;
        // A true flag sets the toggle and returns; false falls through to clear it. Each path is
        // skipped while BelveRa tracks FeatureToggle, and reports throwables instead of
        // propagating them.
        if (enabled) {
          FeatureToggle ubVisibilityHandler = FeatureToggle.INSTANCE;
          if (!BelveRa.isTracked(FeatureToggle.class)) {
            try {
              FeatureToggle.enabled.set(true);
              return;
            } catch (Throwable th) {
              BelveRa.report(FeatureToggle.class, th);
              return;
            }
          } else {
            return;
          }
        }
        FeatureToggle ubVisibilityHandler2 = FeatureToggle.INSTANCE;
        if (!BelveRa.isTracked(FeatureToggle.class)) {
          try {
            FeatureToggle.enabled.set(false);
          } catch (Throwable th2) {
            BelveRa.report(FeatureToggle.class, th2);
          }
        }
    }
  }

  @Override
  public final boolean evaluate(int value0, int value1, int value2, int value3, int value4) {
    return com.applovin.exoplayer2.e.f.d_2.f(value0, value1, value2, value3, value4);
  }

  @Override
  public final double compute(double d) {
    // Works on the magnitude, and copySign restores the input's sign at the end.
    double magnitude = d;
    if (magnitude < 0.0d) {
      magnitude = -magnitude;
    }
    double divisor;
    // Large magnitudes take the power and offset step; small ones only divide. Example: d=-0.001
    // falls below the threshold, giving 0.001/0.0773994 ≈ 0.01292 and then -0.01292. d=1.0 gives
    // (1-0.0521327)/0.9478673 = 1.0.
    if (magnitude >= 0.0031308049535603718d) {
      magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
      divisor = 0.9478672985781991d;
    } else {
      divisor = 0.07739938080495357d;
    }
    return Math.copySign(magnitude / divisor, d);
  }

  @Override
  public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
    return com.applovin.exoplayer2.m.o_2.b(bundle);
  }

  @Override
  public final void run() {
    // Only logs; no state changes.
    CommonUtils.logDebug("Impression store write success");
  }
}
