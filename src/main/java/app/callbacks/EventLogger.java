/*
 * Adapts one stored object to six interfaces, each method casting target to the type it needs.
 * apply encodes a session event, logs it and returns its bytes. handle installs an analytics
 * bridge under the hook's lock and compute evaluates a two-piece curve from CurveParams. execute
 * asks a scheduler to ensure scheduling, and releaseOutputBuffer forwards the buffer to the
 * target.
 */
package app.callbacks;

import android.util.Log;

import checks.NullChecks;
import config.AnalyticsHook;
import connector.AnalyticsBridge;
import deferred.DeferredValue;
import deferred.ValueProvider;
import scheduling.WorkSetup;
import sessions.EventGDTLogger;
import sessions.SessionEvent;
import sessions.SessionEvents;
import sync.Guard;
import text.CharsetHolder;
import transport.PayloadTransformer;

/**
 * Callback object serving several interfaces; each method casts {@code target} to what it needs.
 */
public final class EventLogger implements CurveFunction, com.applovin.exoplayer2.c.i_2.a_2, com.facebook.login.r_2.c_2, Guard.Section, DeferredValue.Handler, PayloadTransformer {
  public final Object target;

  public EventLogger(Object object) {
    this.target = object;
  }

  @Override
  public final Object apply(Object obj) {
    EventGDTLogger logger = (EventGDTLogger) this.target;
    SessionEvent sessionEvent = (SessionEvent) obj;
    logger.getClass();
    SessionEvents.INSTANCE.getClass();
    // Encodes the event to text and logs it at debug level under the tag EventGDTLogger. The
    // returned array is that text's bytes in CharsetHolder.DEFAULT_CHARSET.
    String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
    NullChecks.checkExpression(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
    Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
    byte[] bytes = encoded.getBytes(CharsetHolder.DEFAULT_CHARSET);
    NullChecks.checkExpression(bytes, "this as java.lang.String).getBytes(charset)");
    return bytes;
  }

  @Override
  public final void handle(ValueProvider provider) {
    AnalyticsHook remoteConfigFetchHandler = (AnalyticsHook) this.target;
    // Locks on the hook so the assignment and registration form one step for other code
    // synchronized on it. A null provider value leaves bridge null and registers nothing.
    synchronized (remoteConfigFetchHandler) {
      remoteConfigFetchHandler.bridge = (AnalyticsBridge) provider.get();
      AnalyticsBridge bridge = remoteConfigFetchHandler.bridge;
      if (bridge != null) {
        bridge.register(remoteConfigFetchHandler.listener);
      }
    }
  }

  @Override
  public final double compute(double x) {
    CurveParams simpleColorFunction = (CurveParams) this.target;
    double b = simpleColorFunction.b;
    double e = simpleColorFunction.e;
    double d = simpleColorFunction.d;
    // Inputs at or above e*d take the power branch with offsets f and c, and smaller inputs the
    // linear branch with offset g. Example: a=2, b=1, c=0, d=1, e=0.5, f=0, g=0 gives 0.9 for
    // x=0.81 and 0.3 for x=0.3.
    if (x >= e * d) {
      return (Math.pow(x - simpleColorFunction.f, 1.0d / simpleColorFunction.a) - simpleColorFunction.c) / b;
    }
    return (x - simpleColorFunction.g) / d;
  }

  @Override
  public final Object execute() {
    ((WorkSetup) this.target).scheduler.ensureScheduled();
    return null;
  }

  @Override
  public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
    ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) buffer);
  }
}
