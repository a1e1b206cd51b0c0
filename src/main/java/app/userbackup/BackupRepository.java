/*
 * Lazily creates one shared repository that resolves the Realtime Database for the default app and
 * serves two operations. One reads the current user's backup under users-backup, keyed by the uuid
 * kept in default shared preferences. The other writes a User under users/<uuid>. Both report
 * through ResultCallback, by way of BackupFetchListener for the read and SaveCompleteListener for
 * the write. getInstance must run first, since it sets the activity and database that both
 * operations use, and each call replaces the stored activity.
 */
package app.userbackup;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import ce.n_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseException;

import java.util.regex.Pattern;

import pd.i_2;
import pd.o_2;

import ud.k_2;
import ud.v0_2;
import ud.w0_2;

import xd.l_2;
import xd.m_2;

import app.cache.CacheEntry;
import app.cache.User;

public final class BackupRepository {
    public static BackupRepository instance;
    public Activity activity;
    public pd.h_2 database;

    public interface ResultCallback<T> {
        void onResult(T t);
    }

    /**
     * Each call repeats the URL lookup and the database resolution even when the instance already
     * exists, so the database field is reassigned every time.
     */
    public static BackupRepository getInstance(Activity activity) {
        if(instance == null) {
            instance = new BackupRepository();
        }
        BackupRepository backupRepository = instance;
        backupRepository.activity = activity;

        // Without a configured database URL, fall back to the default one built from the project id.
        mc.f_2 firebaseApp = mc.f_2.f();
        String dbURL = firebaseApp.i().c;
        if(dbURL == null) {
            if(firebaseApp.i().g == null) {
              throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            dbURL = "https://" + firebaseApp.i().g + "-default-rtdb.firebaseio.com";
        }
        synchronized(pd.h_2.class) {
            if(TextUtils.isEmpty(dbURL)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            i_2 databaseComponent = (i_2) firebaseApp.c(i_2.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            xd.f_2 parsedUrl = l_2.d(dbURL);
            // A URL that carries a path, such as a root URL followed by /users, is rejected,
            // because the database must be addressed at its root.
            if(!parsedUrl.b.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append("Specified Database URL '");
                sb.append(dbURL);
                sb.append("' is invalid. It should point to the root of a Firebase Database but it includes a path: ");
                sb.append(parsedUrl.b.toString());
                throw new DatabaseException(sb.toString());
            }
            pd.h_2 databaseInstance = databaseComponent.a(parsedUrl.a);
            backupRepository.database = databaseInstance;
        }
        return instance;
    }

    public final void fetchBackup(ResultCallback<CacheEntry> callback) {
        // The path is users-backup/<uuid>. getString returns null when no uuid was ever saved
        // under that preference key.
        o_2 query = database.a().d("users-backup").d(PreferenceManager.getDefaultSharedPreferences(activity).getString("uuid", null)).c().b(1);
        BackupFetchListener listener = new BackupFetchListener(callback);
        pd.l_2 eventRegistration = new pd.l_2(query, listener);
        zd.k_2 querySpec = new zd.k_2(query.b, query.c);
        // The method returns without a result, and the outcome reaches callback only through
        // BackupFetchListener.
        query.a(new w0_2(query.a, eventRegistration, querySpec));
    }
    /**
     * Writes the user under users/<uuid>, so b.getUuid() must already be set, as UserIdListener
     * does before it calls this method.
     */
    public final void saveBackup(User b, BackupRepository.ResultCallback<User> callback) {
        pd.e_2 ref = database.a().d("users");
        String uuid = b.getUuid();
        ref = ref.d(uuid);
        k_2 path = ref.b;
        n_2 priority = vb.e_2.C(path, null);
        Pattern validationPattern = m_2.a;
        ce.b_2 str = path.s();
        // Keys starting with "." may not be written to.
        if(str != null && ((String) str.c).startsWith(".")) {
            throw new DatabaseException("Invalid write location: " + path.toString());
        }
        v0_2 queueEntry = new v0_2(path);
        queueEntry.e(b);
        Object value = yd.a_2.f(b);
        m_2.c(value);
        n_2 node = ce.o_2.b(value, priority);

        char[] chars = l_2.a;
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource();
        xd.k_2 completionListener = new xd.k_2(taskCompletionSource);
        Task<Void> task = taskCompletionSource.getTask();
        xd.e_2 pair = new xd.e_2<>(task, completionListener);
        pd.d_2 writeTask = new pd.d_2(ref, node, pair);
        ref.a.k(writeTask);
        // callback is reached through SaveCompleteListener once the write task completes, and it
        // gets the user whether the write succeeded or failed.
        task.addOnCompleteListener(new SaveCompleteListener(callback, b));
    }
}
