package app.auth

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.MyAccountActivity

/**
 * Once the current password is confirmed, sets newPassword as the account's password; a wrong
 * current password ends the loading and says so.
 */
class ReauthenticateListener(
    private val user: FirebaseUser,
    private val newPassword: String,
    private val activity: MyAccountActivity
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            user.updatePassword(newPassword).addOnCompleteListener(PasswordUpdateListener(activity) as OnCompleteListener<Void>)
        } else {
            activity.hideLoading()
            Toast.makeText(activity, activity.getString(R.string.reauthenticate_fail), Toast.LENGTH_SHORT).show()
        }
    }
}
