/*
 * One class serves several callback interfaces, and the int kind fixed at construction picks the
 * branch in apply and fromBundle; the other methods ignore it. apply turns a cursor into a Long or
 * Boolean. e starts StartupHandler and compute returns its input unchanged. then converts a token
 * task into a task that always succeeds, carrying either the token or the error inside a
 * TokenResult.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ac_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.IOException;

import app.belvera.BelveRa;
import json.JsonParser;
import local.LocalSchema;
import persistence.RowFunction;
import startup.StartupHandler;
import store.EventDatabase;
import token.TokenData;
import tokenresult.TokenResult;
import transport.PayloadEncoding;

/**
 * Callback object serving several interfaces; {@code kind} selects the behaviour where methods differ.
 */
public final class CursorReader implements CurveFunction, com.applovin.exoplayer2.g_2.a_2, com.facebook.internal.l_2.a_2, EventDatabase.CursorFunction, Continuation, JsonParser.ObjectReader, RowFunction {
  /**
   * Values 4, 5 and 8 select apply branches and 1 selects the first fromBundle branch; any other
   * value takes the default branch in each.
   */
  public final int kind;

  public CursorReader(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    boolean hasRows = false;
    switch (kind) {
      case 4:
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventDatabase.ENCODING;
        // Moves to the next row and reads column 0 from it, or yields 0 when no row is left.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
      case 5:
        Cursor cursor2 = (Cursor) obj;
        PayloadEncoding encoding2 = EventDatabase.ENCODING;
        // True when the query returned at least one row; the cursor position is not moved.
        if (cursor2.getCount() > 0) {
          hasRows = true;
        }
        return Boolean.valueOf(hasRows);
      case 8:
        // Reads column 0 at the cursor's current position without moving it, so the caller must
        // have positioned the cursor.
        return Long.valueOf(((Cursor) obj).getLong(0));
      default:
        Cursor cursor3 = (Cursor) obj;
        int version = LocalSchema.VERSION;
        return Long.valueOf(cursor3.getLong(0));
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    return JsonParser.readObject(jsonReader);
  }

  @Override
  public final void e(boolean enabled) {
    // Only a true flag acts; false does nothing. While BelveRa tracks StartupHandler the start is
    // skipped. started is set before start(), so it stays true even if start throws, and the
    // throwable is reported instead of propagated.
    if (enabled) {
      StartupHandler syncLifecycleHandler = StartupHandler.INSTANCE;
      if (!BelveRa.isTracked(StartupHandler.class)) {
        try {
          StartupHandler.started = true;
          StartupHandler.INSTANCE.start();
        } catch (Throwable th) {
          BelveRa.report(StartupHandler.class, th);
        }
      }
    }
  }

  @Override
  public final double compute(double x) {
    return x;
  }

  @Override
  public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
    switch (kind) {
      case 1:
        return ac_2.b(bundle);
      default:
        return com.applovin.exoplayer2.h.ac_2.b(bundle);
    }
  }

  @Override
  public final Object then(Task task) {
    Task task1ForResult;
    // Both branches return a successful task from Tasks.forResult, so callers find failures inside
    // the TokenResult, not as task failure.
    if (task.isSuccessful()) {
      task1ForResult = Tasks.forResult(TokenResult.fromToken((TokenData) task.getResult()));
    } else {
      // The original exception's message and cause are kept in a FirebaseException, paired with a
      // fixed token string.
      FirebaseException firebaseException = new FirebaseException(task.getException().getMessage(), task.getException());
      task1ForResult = Tasks.forResult(new TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", Preconditions.checkNotNull(firebaseException)));
    }
    return task1ForResult;
  }
}
