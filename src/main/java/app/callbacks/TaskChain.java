/*
 * Holds a target plus a kind, and only apply reads kind. Kind 4 records a dropped event for each
 * cursor row, kind 7 decodes one blob row, and any other kind builds a reactive check of a
 * campaign against stored impressions. The other methods use target alone. handle stores a bridge,
 * compute evaluates a two-piece curve, and then loads two config stores and continues once both
 * finish.
 */
package app.callbacks;

import android.database.Cursor;

import com.applovin.exoplayer2.d0_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import analytics.AnalyticsBridgeHolder;
import campaign.CampaignContent;
import common.Validation;
import connector.AnalyticsBridge;
import deferred.DeferredValue;
import deferred.ValueProvider;
import fetch.ConfigActivator;
import functions.Mapper;
import fusion.ScalarSupplier;
import fusion.StreamConvertible;
import helpers.FunctionFactory;
import lambdas.IndexedFunction;
import lambdas.IndexedPredicate;
import local.RecordDecoder;
import maybeops.FilteredSingle;
import maybeops.MappedMaybe;
import maybeops.MaybeToStream;
import maybeops.StoredMaybe;
import messaging.CampaignConsumer;
import messaging.CampaignFilter;
import messaging.CampaignMapper;
import messaging.ImpressionStorage;
import metrics.DroppedEvent;
import persistence.RowFunction;
import singleops.FallbackSingle;
import singleops.MappedSingle;
import singleops.PeekSingle;
import singleops.ValueSingle;
import store.EventDatabase;
import streamops.EmptyStream;
import streamops.FilteredStream;
import streamops.FlatMappedStream;
import streamops.MatchCheck;
import streamops.ScalarMappedStream;
import streams.EventStream;
import streams.OptionalStream;
import streams.StreamDefaults;
import transport.PayloadEncoding;

/**
 * Callback object serving several interfaces; {@code kind} selects the behaviour of {@link #apply(Object)}.
 */
public final class TaskChain implements CurveFunction, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, EventDatabase.CursorFunction, SuccessContinuation, DeferredValue.Handler, RowFunction, Mapper {
  /**
   * Cast by every method; its runtime type must match the interface being called.
   */
  public final Object target;
  /**
   * 4 and 7 pick apply branches; any other value takes the campaign branch.
   */
  public final int kind;

  public TaskChain(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object obj) {
    // The try covers the whole switch so any throwable passes unchanged through rethrow, since
    // apply declares no checked exceptions.
    try {
      switch (kind) {
        case 4:
          EventDatabase messagePrivacyController = (EventDatabase) this.target;
          Cursor cursor = (Cursor) obj;
          PayloadEncoding encoding = EventDatabase.ENCODING;
          messagePrivacyController.getClass();
          // Each remaining row gives an int from column 0 and a string from column 1, recorded
          // with MAX_RETRIES_REACHED; the branch returns null.
          while (cursor.moveToNext()) {
            messagePrivacyController.recordDroppedEvent(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
          }
          return null;
        case 7:
          RecordDecoder impressionMapper = (RecordDecoder) this.target;
          Cursor cursor2 = (Cursor) obj;
          impressionMapper.getClass();
          // Reads the current row without moving the cursor, passing column 1's int and column 0's
          // blob to decode in that order.
          byte[] blob = cursor2.getBlob(0);
          return impressionMapper.decode(cursor2.getInt(1), blob);
        default:
          CampaignFilter campaignFilter = (CampaignFilter) this.target;
          CampaignContent content = (CampaignContent) obj;
          campaignFilter.getClass();
          OptionalStream result;
          // Test campaigns skip the impression lookup and pass through as a present value.
          if (content.isTestCampaign()) {
            result = OptionalStream.of(content);
          } else {
            ImpressionStorage storageClient = campaignFilter.impressionStorage;
            storageClient.getClass();
            String campaignId;
            // The id comes from the vanilla payload when that is the payload case, otherwise from
            // the other payload.
            if (content.getPayloadCase().equals(CampaignContent.PayloadCase.VANILLA_PAYLOAD)) {
              campaignId = content.getVanillaPayload().getId();
            } else {
              campaignId = content.getOtherPayload().getId();
            }
            StoredMaybe stored = storageClient.load();
            IndexedFunction indexedFunction = new IndexedFunction(10);
            MappedMaybe mapped = new MappedMaybe<>(stored, indexedFunction);
            androidx.datastore.preferences.protobuf.e_2 itemMapper = new androidx.datastore.preferences.protobuf.e_2();
            EventStream stream;
            // Uses the direct conversion when the maybe offers one, else wraps it in
            // MaybeToStream.
            if ((Object) mapped instanceof StreamConvertible) {
              stream = ((StreamConvertible) (Object) mapped).toStream();
            } else {
              stream = new MaybeToStream<>(mapped);
            }
            stream.getClass();
            int bufferSize = StreamDefaults.BUFFER_SIZE;
            // maxConcurrency is fixed at Integer.MAX_VALUE, so only the configured buffer size
            // varies between calls.
            Validation.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
            Validation.verifyPositive(bufferSize, "bufferSize");
            EventStream flattened;
            // If the stream already holds a single value it is read now: null gives the empty
            // stream, and anything else a mapped scalar. Other streams get a buffered flat map.
            if (stream instanceof ScalarSupplier) {
              Object value = ((ScalarSupplier) stream).call();
              if (value == null) {
                flattened = EmptyStream.INSTANCE;
              } else {
                flattened = new ScalarMappedStream<>(itemMapper, value);
              }
            } else {
              flattened = new FlatMappedStream<>(stream, itemMapper, bufferSize);
            }
            d0_2 streamFilter = new d0_2(7);
            flattened.getClass();
            FilteredStream filtered = new FilteredStream<>(flattened, streamFilter);
            // A null id throws before the rest of the chain is built.
            if (campaignId == null) {
              throw new NullPointerException("element is null");
            }
            // Checks the filtered items for one equal to the campaign id, and CampaignMapper(1)
            // maps that outcome.
            FunctionFactory.EqualsPredicate equalsId = new FunctionFactory.EqualsPredicate<>(campaignId);
            MatchCheck match = new MatchCheck<>(filtered, equalsId);
            CampaignMapper campaignMapper = new CampaignMapper(1);
            MappedSingle mappedSingle = new MappedSingle<>(match, campaignMapper);
            // FallbackSingle pairs the mapped result with a constant single of FALSE.
            Boolean fallbackValue = Boolean.FALSE;
            if (fallbackValue == null) {
              throw new NullPointerException("value is null");
            }
            ValueSingle fallbackSingle = new ValueSingle<>(fallbackValue);
            FunctionFactory.ConstantFunction fallback = new FunctionFactory.ConstantFunction<>(fallbackSingle);
            FallbackSingle withFallback = new FallbackSingle<>(mappedSingle, fallback);
            // CampaignConsumer sees the result along with the content, and IndexedPredicate(8)
            // then filters it. ResultHandler.apply maps a passing value back to the content, so
            // the result is the campaign or empty.
            CampaignConsumer consumer = new CampaignConsumer(content);
            PeekSingle peeked = new PeekSingle<>(withFallback, consumer);
            IndexedPredicate indexedPredicate = new IndexedPredicate(8);
            FilteredSingle filteredSingle = new FilteredSingle<>(peeked, indexedPredicate);
            ResultHandler resultHandler = new ResultHandler(content);
            result = new MappedMaybe<>(filteredSingle, resultHandler);
          }
          return result;
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public final void handle(ValueProvider provider) {
    AnalyticsBridgeHolder abt = (AnalyticsBridgeHolder) this.target;
    abt.getClass();
    AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
    // The provider's value is stored as given, with no null test.
    abt.bridge.set(bridge);
  }

  @Override
  public final double compute(double x) {
    CurveParams simpleColorFunction = (CurveParams) this.target;
    double b = simpleColorFunction.b;
    double e = simpleColorFunction.e;
    double d = simpleColorFunction.d;
    // The same curve as EventLogger.compute without offsets f and g. Example: a=2, b=1, c=0.1,
    // d=2, e=0.25 gives a threshold of 0.5. x=0.64 yields (0.8-0.1)/1 = 0.7, and x=0.4 yields 0.2.
    return x >= e * d ? (Math.pow(x, 1.0d / simpleColorFunction.a) - simpleColorFunction.c) / b : x / d;
  }

  @Override
  public final void invoke(Object obj) {
    com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
  }

  @Override
  public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
    com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) buffer);
  }

  @Override
  public final Task then(Object obj) {
    Task[] taskArr = new Task[2];
    ConfigActivator activator = (ConfigActivator) this.target;
    Void unused = (Void) obj;
    // Both loads start before any waiting; the Void input is ignored.
    Task taskB = activator.activeStore.load();
    taskArr[0] = taskB;
    Task taskB2 = activator.fetchedStore.load();
    taskArr[1] = taskB2;
    // whenAllComplete finishes once both tasks end, whether they succeed or fail. The continuation
    // then runs on the activator's executor and receives both tasks so it can read their results.
    return Tasks.whenAllComplete(taskArr).continueWithTask(activator.executor, new com.applovin.impl.mediation.debugger.ui.a.l_2(activator, taskB, taskB2));
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
