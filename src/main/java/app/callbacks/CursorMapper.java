/*
 * Adapts one stored object to four callback interfaces. Each method casts target to the type its
 * interface call needs, so only the methods matching the object's real type can run without a
 * ClassCastException. apply groups cursor rows into a map of sets keyed by id. compute clamps a
 * forward curve's output, onUserEarnedReward forwards a reward, and then wraps a finished task's
 * result in a QueryResult.
 */
package app.callbacks;

import android.database.Cursor;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.rewarded.AdCallback;
import checks.NullChecks;
import query.QueryResult;
import store.EventDatabase;
import transport.PayloadEncoding;
import util.DimenUtils;
import view.ViewResult;

/**
 * Callback object serving several interfaces; each method casts {@code target} to what it needs.
 */
public final class CursorMapper implements CurveFunction, EventDatabase.CursorFunction, Continuation, OnUserEarnedRewardListener {
  /**
   * Shared by all four methods; its runtime type decides which of them can be called without a
   * cast failure.
   */
  public final Object target;

  public CursorMapper(Object object) {
    this.target = object;
  }

  @Override
  public final Object apply(Object obj) {
    Map map = (Map) this.target;
    Cursor cursor = (Cursor) obj;
    PayloadEncoding encoding = EventDatabase.ENCODING;
    // Consumes every remaining row: column 0 is the key and columns 1 and 2 form the pair. Rows
    // sharing an id land in one set, e.g. rows (5,a,b) and (5,c,d) give {5: {(a,b), (c,d)}}.
    // Whether identical pairs collapse depends on StringPair's equality.
    while (cursor.moveToNext()) {
      long id = cursor.getLong(0);
      Set hashSet = (Set) map.get(Long.valueOf(id));
      if (hashSet == null) {
        hashSet = new HashSet();
        map.put(Long.valueOf(id), hashSet);
      }
      hashSet.add(new EventDatabase.StringPair(cursor.getString(1), cursor.getString(2)));
    }
    // The result is the change to the target map, not the return value.
    return null;
  }

  @Override
  public final double compute(double x) {
    RangedCurves viewEventListener = (RangedCurves) this.target;
    // Limits the forward curve's output with min and max; ResultHandler.compute does the opposite
    // order, bounding the input before the inverse curve.
    return DimenUtils.clamp(viewEventListener.forwardCurve.compute(x), viewEventListener.min, viewEventListener.max);
  }

  @Override
  public final void onUserEarnedReward(RewardItem rewardItem) {
    AdCallback adCallback = (AdCallback) this.target;
    NullChecks.checkParameter(rewardItem, "it");
    // rewardItem goes through NullChecks before the callback test; a null callback drops the
    // reward.
    if (adCallback != null) {
      adCallback.onUserEarnedReward(rewardItem);
    }
  }

  @Override
  public final Object then(Task task) {
    com.google.firebase.firestore.c_2 query = (com.google.firebase.firestore.c_2) this.target;
    FirebaseFirestore firestore;
    // Task.getResult throws if the task failed, so this continuation assumes success. The same b
    // value is passed both into the new c_2 and as QueryResult's third argument.
    return new QueryResult(new com.google.firebase.firestore.c_2(query.a, firestore = query.b), (ViewResult) task.getResult(), firestore);
  }
}
