/*
 * Uploads a file from external storage to Firebase Storage under a child path named by title, and
 * reports through UploadCallback. The caller gets the local File on success, or null when the
 * upload fails or any exception is thrown while it is being set up. getInstance keeps one shared
 * instance and points it at the given ProgressActivity. uploadFile is static and does not touch
 * that instance.
 */
package app.userbackup;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.l1_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.o_2;

import f3.n_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.helpers.MiscHelpers;
import auth.ProgressActivity;
import jt.j0_2;

public final class UploadManager extends n_2 {

    public static UploadManager instance;
    public Activity activity;

    /**
     * Nothing is returned: the callback gets its result later from the task's listeners, or at
     * once from the catch block.
     */
    public static void uploadFile(String title, UploadCallback callback) {
        try {
            File root = Environment.getExternalStorageDirectory();
            String fileName = String.format("", MiscHelpers.dbName);
            final File file = new File(root, fileName);

            com.google.firebase.storage.g_2 storageReference = com.google.firebase.storage.c_2.a().c();
            // A null or empty title fails this check, and the thrown exception lands in the catch,
            // so the callback gets null.
            Preconditions.checkArgument(!TextUtils.isEmpty(title), "childName cannot be null or empty");
            // Build the child reference's URI from the normalized, encoded path.
            String normalizedPath = l1_2.w(title);
            Uri.Builder builder = storageReference.c.buildUpon();
            String encodedPath;
            if(TextUtils.isEmpty(normalizedPath)) {
                encodedPath = "";
            } else {
                String encoded = Uri.encode(normalizedPath);
                Preconditions.checkNotNull(encoded);
                encodedPath = encoded.replace("", "/");
            }
            Uri childUri = builder.appendEncodedPath(encodedPath).build();
            com.google.firebase.storage.g_2 child = new com.google.firebase.storage.g_2(childUri, storageReference.d);

            // The URI is built from the same File that the success listener later hands to the
            // callback.
            Uri fileUri = Uri.fromFile(file);

            o_2 task = new com.google.firebase.storage.b_2(child, fileUri);
            if(task.h(2)) {
                androidx.emoji2.text.o_2 queueRunnable = new androidx.emoji2.text.o_2(task, 5);
                j0_2.d.execute(queueRunnable);
            }
            OnSuccessListener successListener = new OnSuccessListener() {
                @Override
                public final void onSuccess(Object result) {
                    com.google.firebase.storage.b_2.a_2 snapshot = (com.google.firebase.storage.b_2.a_2) result;
                    // The upload snapshot is cast, but only the local file reaches the caller.
                    callback.onUploaded(file);
                }
            };
            Preconditions.checkNotNull(successListener);
            task.b.a(null, null, successListener);
            OnFailureListener failureListener = new OnFailureListener(){

                @Override
                public final void onFailure(Exception exception) {
                    // A failed upload reports null, the same as an exception during setup, so
                    // callers cannot distinguish the two.
                    callback.onUploaded(null);
                }
            };
            Preconditions.checkNotNull(failureListener);
            task.c.a(null, null, failureListener);
        }
        catch (Exception ex) {
            // A file that cannot be sent ends the restore as a failed upload does.
            callback.onUploaded(null);
        }
    }

    /**
     * Keeps one instance across calls, but each call replaces activity with the given
     * ProgressActivity, so the instance holds the last caller's activity.
     */
    public static UploadManager getInstance(ProgressActivity progressActivity) {
        if(instance == null) {
            instance = new UploadManager();
        }
        instance.activity = progressActivity;
        NotificationManager notiManager =
                (NotificationManager) progressActivity.getSystemService
                        (Context.NOTIFICATION_SERVICE);

        UploadManager manager = instance;
        List<Integer> importanceList = new ArrayList();
        List<String> list2 = new ArrayList();
        List<String> tags = new ArrayList();
        Notification notification = new Notification();
        long time = System.currentTimeMillis();
        notification.when = time;
        notification.audioStreamType = -1;
        ArrayList<Integer> list = new ArrayList();
        manager.getClass();
        return instance;
    }

    /**
     * Receives the uploaded local File, or null when the upload could not be started or failed.
     */
    public interface UploadCallback<T> {
        void onUploaded(File file);
    }
}
