/*
 * Dispatches deferred work by type code from one Runnable, including loading the emoji font for
 * EmojiCompat and finishing the start-up of a performance-event transport. The emoji path fetches
 * a font, builds a typeface and metadata from it, and reports success or failure to the callback
 * held by the loader, reading that callback under the loader's lock each time. The transport path
 * fills in context, configuration, log source and app info, sets its ready flag, and then submits
 * each event waiting in its queue to an executor.
 */
package androidx.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import com.inmobi.media.ma_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;

import j3.h_2;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import o.z0_2;

// Runs one of several deferred tasks, selected by the type code
public final class o_2 implements Runnable {
    public final int c;
    public final Object d;

    public o_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    // Loads the emoji font and metadata, then reports the result to the registered callback
    private final void a() {
        androidx.emoji2.text.n_2.b_2 fontLoader = (androidx.emoji2.text.n_2.b_2) this.d;
        Object lock;
        lock = fontLoader.d;
        synchronized (lock) {
            // With no callback registered, the method returns before any font is fetched.
            if (fontLoader.h == null) {
                return;
            }
        }
        try {
            o3.l_2 font = fontLoader.d();
            int status = font.e;
            if (status == 2) {
                Object statusLock;
                statusLock = fontLoader.d;
                synchronized (statusLock) {
                }
            }
            // Any nonzero status, e.g. 1, becomes a RuntimeException that the outer catch reports
            // through callback.a, in the same way as a failure to open the file.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            androidx.emoji2.text.q_2 metadataRepo;
            try {
                // Each a(label) on n3.p_2.a_2 is paired with b() in a finally, so both nested
                // sections are closed even when building the typeface or the metadata throws.
                n3.p_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                androidx.emoji2.text.n_2.a_2 fontProvider = fontLoader.c;
                Context context = fontLoader.a;
                fontProvider.getClass();
                Typeface typeface = h_2.a.b(context, new o3.l_2[]{font}, 0);
                MappedByteBuffer buffer = j3.p_2.e(fontLoader.a, font.a);
                // Both the mapped font file and the typeface are needed; if either is null, the
                // load fails.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    n3.p_2.a_2.a("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new androidx.emoji2.text.q_2(typeface, androidx.emoji2.text.p_2.a(buffer));
                } finally {
                    n3.p_2.a_2.b();
                }
            } finally {
                n3.p_2.a_2.b();
            }
            // h is read again under the lock instead of reusing the earlier check, and a callback
            // that is null at this point gets no report.
            synchronized (fontLoader.d) {
                androidx.emoji2.text.g_2.i_2 callback = fontLoader.h;
                if (callback != null) {
                    callback.b(metadataRepo);
                }
            }
            fontLoader.b();
        } catch (Throwable throwable) {
            synchronized (fontLoader.d) {
                androidx.emoji2.text.g_2.i_2 callback = fontLoader.h;
                if (callback != null) {
                    callback.a(throwable);
                }
            }
            fontLoader.b();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.c;
        Object target = this.d;
        switch (type) {
            case 1:
                ((z0_2) target).a();
                return;
            case 2:
                a();
                return;
            case 3: {
                if_.r_2 flags = (if_.r_2) target;
                boolean current = flags.d;
                // Equivalent to d = d && !e: d true with e true becomes false, d true with e false
                // stays true, and d false stays false.
                flags.d = (!current || !flags.e) && current;
                return;
            }
            case 4: {
                fg.d_2 transport = (fg.d_2) target;
                Context appContext = transport.f.e();
                transport.l = appContext;
                transport.q = appContext.getPackageName();
                transport.m = xf.a_2.e();
                Context context = transport.l;
                TimeUnit timeUnit = TimeUnit.MINUTES;
                gg.h_2 rate = new gg.h_2(100L, 1L, timeUnit);
                transport.n = new fg.c_2(context, rate);
                transport.o = wf.a_2.a();
                nf.b_2<y9.g_2> transportFactory = transport.i;
                xf.a_2 config = transport.m;
                config.getClass();
                xf.f_2 logSource;
                synchronized (xf.f_2.class) {
                    if (xf.f_2.b == null) {
                        xf.f_2.b = new xf.f_2();
                    }
                    logSource = xf.f_2.b;
                }
                String logSourceName = "FIREPERF";
                // When vf.a_2.a is true, the name stays FIREPERF and remote config is not
                // consulted.
                if (vf.a_2.a) {
                    logSource.getClass();
                    logSourceName = "FIREPERF";
                } else {
                    logSource.getClass();
                    // The remote value fpr_log_source defaults to -1; if map c has a name for that
                    // value, the name is used and also saved in config.c under the LogSourceName
                    // key.
                    long longValue = config.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                    Map<Long, String> logSourceNames = xf.f_2.c;
                    if (logSourceNames.containsKey(Long.valueOf(longValue)) && (logSourceName = logSourceNames.get(Long.valueOf(longValue))) != null) {
                        config.c.f("com.google.firebase.perf.LogSourceName", logSourceName);
                    } else {
                        // Otherwise a name stored earlier, read through config.d, is used if
                        // present, and FIREPERF if not.
                        gg.f_2<String> storedName = config.d(logSource);
                        if (storedName.c()) {
                            logSourceName = storedName.b();
                        } else {
                            logSourceName = "FIREPERF";
                        }
                    }
                }
                transport.j = new fg.a_2(transportFactory, logSourceName);
                wf.a_2 appStateMonitor = transport.o;
                // Only a weak reference to fg.d_2.u is added, and it is added while holding the
                // lock on the monitor's list h.
                WeakReference reference = new WeakReference<>(fg.d_2.u);
                synchronized (appStateMonitor.h) {
                    appStateMonitor.h.add(reference);
                }
                hg.c_2.a_2 appInfo = hg.c_2.W();
                transport.p = appInfo;
                String appId = transport.f.i().b;
                appInfo.t();
                hg.c_2.L(appInfo.d, appId);
                com.google.protobuf.x_2.a_2 androidInfo = hg.a_2.R();
                String packageName = transport.q;
                androidInfo.t();
                hg.a_2.L((hg.a_2) androidInfo.d, packageName);
                androidInfo.t();
                hg.a_2.M((hg.a_2) androidInfo.d);
                Context packageContext = transport.l;
                // versionName falls back to an empty string when the package is not found or
                // reports no version name.
                String versionName = "";
                try {
                    String installedVersion = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                androidInfo.t();
                hg.a_2.N((hg.a_2) androidInfo.d, versionName);
                appInfo.t();
                hg.c_2.P(appInfo.d, (hg.a_2) androidInfo.r());
                // e is set before the loop drains d, and each polled event goes to executor k
                // inside a com.applovin.exoplayer2.b.c0_2 task built with 5.
                transport.e.set(true);
                while (true) {
                    ConcurrentLinkedQueue<fg.b_2> pendingEvents = transport.d;
                    if (!pendingEvents.isEmpty()) {
                        fg.b_2 event = pendingEvents.poll();
                        // poll can return null if another thread emptied the queue after the
                        // isEmpty check; the loop then checks again and ends once d is empty.
                        if (event != null) {
                            transport.k.execute(new com.applovin.exoplayer2.b.c0_2(5, transport, event));
                        }
                    } else {
                        return;
                    }
                }
            }
            case 5:
                ma_2.e((Context) target);
                return;
            case 6:
                x0_2.c((String) target);
                return;
            // Type code 0 has no case of its own and, like codes above 6, lands here, so its
            // target must be a z1_2.
            default:
                z2_2.b((z1_2) target);
                return;
        }
    }
}
