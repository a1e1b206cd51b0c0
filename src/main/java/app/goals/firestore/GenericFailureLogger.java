package app.goals.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs the failure with its stack trace. The failure reaches no caller.
 */
public final class GenericFailureLogger implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Log.e("GenericFailureLogger", "Firestore operation failed", e);
    }
}
