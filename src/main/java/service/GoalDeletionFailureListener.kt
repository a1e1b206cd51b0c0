package service

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs a goal document that could not be deleted; the screen has already closed.
 */
class GoalDeletionFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("GoalDeletion", e.localizedMessage ?: "Error", e)
    }
}
