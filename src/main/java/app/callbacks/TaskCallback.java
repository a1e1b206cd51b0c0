/*
 * Gathers several unrelated callback roles around one captured source object, plus a kind code
 * that picks the branch in the Task continuation. Each interface method casts the source to its
 * role's type, so an instance is usable only through the method that matches what it was built
 * with. The largest role loads a binary weights file into tensors, renames them through the
 * model's alias table, builds a model and then fetches or loads one rule file per spec. Other
 * roles relay storage failures, register a rollouts subscriber, evaluate an offset piecewise curve
 * and finish report-upload or config-activation tasks.
 */
package app.callbacks;

import android.util.Log;

import androidx.fragment.app.f1_2;

import app.abtesting.AbTesting;
import app.auth2.BaseAuthFragment;
import app.configcache.ConfigCache;
import app.configcache.ConfigStorage;
import app.crash.RolloutsRecorder;
import app.belvera.BelveRa;
import app.deferred.ComponentProvider;
import app.deferred.LazyComponent;
import app.download.FileDownloadTask;
import app.ml.Model;
import app.ml.ModelFiles;
import app.ml.ModelManager;
import app.ml.Tensor;
import app.remoteconfig.RemoteConfig;
import app.reports.QueuedReport;
import app.reports.ReportUploader;
import app.rollouts.RolloutsInterop;
import app.rolloutspublisher.RolloutsPublisher;
import app.rolloutsstate.RolloutsState;
import app.rolloutsstate.RolloutsStateSubscriber;
import app.support.SupportUtils;
import app.text.TextEncodings;
import app.viewmodel.AppViewModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallback implements CurveFunction, com.applovin.exoplayer2.l.p_2.a_2, FileDownloadTask.Callback,
        LazyComponent.ReadyHandler, Continuation, com.google.firebase.storage.q_2.a_2, androidx.activity.result.b_2 {
    /**
     * Read only by then: 5 selects the report-upload branch, and any other value selects the
     * remote-config branch.
     */
    public final int kind;
    /**
     * Each method casts this to its role's type, so only the method matching the actual type can
     * succeed.
     */
    public final Object source;

    public TaskCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Acts only when the result's c field is -1; it then fetches the fragment's view model, and
     * the getClass call throws if that value is null.
     */
    @Override
    public final void a(Object argument) {
        BaseAuthFragment fragment = (BaseAuthFragment) this.source;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) argument;
        int i = BaseAuthFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.c == -1) {
            ((AppViewModel) fragment.viewModel.getValue()).getClass();
        }
    }

    /**
     * The source must be a list of rule specs. The weights map stays null on any short, malformed
     * or failing read, and nothing further runs unless a model is built from it.
     */
    @Override
    public final void loadRulesFile(File file) {
        List slaves = (List) this.source;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap keyAliases = Model.keyAliases;
        ModelFiles modelFiles = ModelFiles.INSTANCE;
        HashMap weights = null;
        // Parsing is skipped entirely while BelveRa tracks ModelFiles.
        if (!BelveRa.isTracked(ModelFiles.class)) {
            InputStream input = null;
            try {
                input = new FileInputStream(file);
                // The buffer is sized by available(), which is taken here as the whole file
                // length, and readFully then fills all of it.
                int available = input.available();
                DataInputStream dataInput = new DataInputStream(input);
                byte[] buffer = new byte[available];
                dataInput.readFully(buffer);
                dataInput.close();
                // Layout: 4-byte little-endian header length, JSON header of shapes, then the float data of each entry
                if (available >= 4) {
                    ByteBuffer wrap = ByteBuffer.wrap(buffer, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = wrap.getInt();
                    // Data starts right after the prefix and the header, so a 30-byte header puts
                    // the first tensor at byte 34.
                    int offset = headerLength + 4;
                    // A header that claims to be longer than the file leaves weights null.
                    if (available >= offset) {
                        String header = new String(buffer, 4, headerLength, TextEncodings.DEFAULT_CHARSET);
                        JSONObject headerJson = new JSONObject(header);
                        JSONArray names = headerJson.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int i = 0; i <= length - 1; i++) {
                            keys[i] = names.getString(i);
                        }
                        // Tensors are read in sorted key order, so the data section must store
                        // them in that order: with keys b and a, a's data is read first.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap();
                        boolean complete = true;
                        for (int i = 0; i < length; i++) {
                            String key = keys[i];
                            if (key != null) {
                                JSONArray shapeJson = headerJson.getJSONArray(key);
                                int[] shape = new int[shapeJson.length()];
                                // count is the product of the dimensions, and an empty shape gives
                                // 1.
                                int count = 1;
                                for (int j = 0; j < shape.length; j++) {
                                    int dimension = shapeJson.getInt(j);
                                    shape[j] = dimension;
                                    count *= dimension;
                                }
                                // Each float takes four bytes, so shape [2, 3] holds 6 floats in
                                // 24 bytes.
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // One entry running past the end of the file discards every tensor
                                // parsed so far, not just that entry.
                                if (end > available) {
                                    complete = false;
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(buffer, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                // Reads count little-endian floats into the tensor's data array,
                                // starting at index 0.
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, count);
                                parsed.put(key, tensor);
                                // Entries are contiguous: the next one starts where this one ends.
                                offset = end;
                            }
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                // Plain exceptions, such as JSON or I/O errors, are swallowed above without a
                // report; only other throwables are reported here, and both leave weights null.
                BelveRa.report(ModelFiles.class, e);
            } finally {
                // Closes the raw stream whether or not parsing succeeded, and a failing close is
                // ignored.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        Model model = null;
        if (weights != null) {
            HashMap map = new HashMap();
            Map aliases = null;
            // While Model is tracked, the alias table is not read and every key is kept unchanged.
            if (!BelveRa.isTracked(Model.class)) {
                try {
                    aliases = Model.keyAliases;
                } catch (Throwable e) {
                    BelveRa.report(Model.class, e);
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                // A key listed in the aliases is stored under its alias, so with w1 mapped to
                // dense/w, the tensor goes in as dense/w; a key mapped to null abandons the whole
                // map.
                if (aliases != null && aliases.containsKey(entry.getKey())) {
                    key = (String) aliases.get(entry.getKey());
                    if (key == null) {
                        map = null;
                        break;
                    }
                }
                map.put(key, entry.getValue());
            }
            if (map != null) {
                try {
                    // A constructor exception leaves model null, so no rules load.
                    model = new Model(map);
                } catch (Exception e) {
                }
            }
        }
        if (model != null) {
            // Each spec gets its own rule file in the model directory, named from its name, its
            // version and the _rule suffix.
            for (ModelManager.RuleSpec spec : (List<ModelManager.RuleSpec>) slaves) {
                String fileName = android.support.v4.media.session.a_2.b(new StringBuilder().append(spec.name).append('_'),
                        spec.version, "_rule");
                com.applovin.exoplayer2.a.y_2 callback = new com.applovin.exoplayer2.a.y_2(2, spec, model);
                File ruleFile = new File(ModelFiles.getModelDirectory(), fileName);
                String ruleUrl = spec.ruleUrl;
                // Downloads only when a URL is given and the file is missing. Otherwise the same
                // callback gets the local file directly, even when that file is absent because no
                // URL was given.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUrl, ruleFile, callback).execute(new String[0]);
                } else {
                    callback.b(ruleFile);
                }
            }
        }
    }

    /**
     * Subscribes the captured recorder to the rollouts interop from the provider, then logs at
     * debug level (3) only when that tag allows it.
     */
    @Override
    public final void registerSubscriber(ComponentProvider provider) {
        RolloutsRecorder recorder = (RolloutsRecorder) this.source;
        ((RolloutsInterop) provider.get()).subscribe(recorder);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    /**
     * Hands the captured task to a static call, then passes the snapshot's error to the failure
     * listener.
     */
    @Override
    public final void d(Object o, com.google.firebase.storage.o_2.a_2 snapshot) {
        com.google.firebase.storage.o_2 storageTask = (com.google.firebase.storage.o_2) this.source;
        OnFailureListener listener = (OnFailureListener) o;
        HashMap<Integer, HashSet<Integer>> states = com.google.firebase.storage.o_2.j;
        storageTask.getClass();
        com.google.firebase.storage.p_2.c.a(storageTask);
        listener.onFailure(snapshot.getError());
    }

    /**
     * Splits at e, giving (c + b·value)^a + f at or above it and g + value·d below it. With a=2,
     * b=1, c=0, d=3, e=1, f=10, g=5, an input of 2 gives 14 and 0.5 gives 6.5.
     */
    @Override
    public final double evaluate(double value) {
        CurveParams curveParams = (CurveParams) this.source;
        return value >= curveParams.e ? Math.pow(curveParams.c + curveParams.b * value, curveParams.a) + curveParams.f : curveParams.g + (value * curveParams.d);
    }

    /**
     * Forwards the captured object and the event to a static helper.
     */
    @Override
    public final void invoke(Object o) {
        com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) this.source, (com.applovin.exoplayer2.a.b_2) o);
    }

    /**
     * Returns a boxed Boolean that is true only when the stage succeeded. On failure the report
     * branch logs a warning and the config branch does nothing.
     */
    @Override
    public final Object then(Task stage) {
        int i = this.kind;
        boolean succeeded = false;
        switch (i) {
            case 5:
                ReportUploader uploader = (ReportUploader) this.source;
                uploader.getClass();
                String str = "FirebaseCrashlytics";
                if (stage.isSuccessful()) {
                    QueuedReport report = (QueuedReport) stage.getResult();
                    SupportUtils logger = SupportUtils.INSTANCE;
                    logger.logDebug("Crashlytics report successfully enqueued to DataTransport: " + report.getIdentifier());
                    // The report's file is deleted; a failed delete only logs a warning and still
                    // counts as success.
                    File reportFile = report.getFile();
                    if (reportFile.delete()) {
                        logger.logDebug("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.logWarning("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                    succeeded = true;
                } else {
                    Log.w(str, "Crashlytics report could not be enqueued to DataTransport", stage.getException());
                }
                return succeeded;
            default:
                RemoteConfig remoteConfig = (RemoteConfig) this.source;
                remoteConfig.getClass();
                String str2 = "FirebaseRemoteConfig";
                if (stage.isSuccessful()) {
                    // Each step holds the monitor of the object it changes: the cached task is
                    // replaced with a completed null task, then the storage file is deleted.
                    ConfigCache cache = remoteConfig.activatedConfigs;
                    synchronized (cache) {
                        cache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage storage = cache.storage;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    com.google.firebase.remoteconfig.internal.b_2 config = (com.google.firebase.remoteconfig.internal.b_2) stage.getResult();
                    // A null config still returns true after the cache and file are cleared; only
                    // the experiment and rollout updates are skipped.
                    if (config != null) {
                        JSONArray experiments = config.d;
                        AbTesting abTesting = remoteConfig.abTesting;
                        // Experiment updates need an AbTesting instance. Parse or update errors
                        // are logged and do not stop the rollout publishing below.
                        if (abTesting != null) {
                            try {
                                abTesting.updateExperiments(RemoteConfig.toExperimentList(experiments));
                            } catch (JSONException e) {
                                Log.e(str2, "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w(str2, "Could not update ABT experiments.", e);
                            }
                        }
                        RolloutsPublisher publisher = remoteConfig.rolloutsPublisher;
                        publisher.getClass();
                        try {
                            // One state is built from the config, and one runnable per subscriber
                            // is queued on the publisher's executor; a failure while building the
                            // state is logged and skips every subscriber.
                            RolloutsState state = publisher.stateFactory.create(config);
                            for (RolloutsStateSubscriber subscriber : publisher.subscribers) {
                                publisher.executor.execute(new f1_2(7, subscriber, state));
                            }
                        } catch (FirebaseRemoteConfigException e) {
                            Log.w(str2, "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                        }
                    } else {
                        Log.e(str2, "Activated configs written to disk are null.");
                    }
                    succeeded = true;
                }
                return succeeded;
        }
    }
}
