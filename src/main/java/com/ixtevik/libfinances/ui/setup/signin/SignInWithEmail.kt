package com.ixtevik.libfinances.ui.setup.signin

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.signin.SignInFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth

/**
 * Signs in with email and password. On success the host, as the sign-in listener, is told;
 * a failure goes to onError with its exception.
 */
fun FragmentActivity.signInWithEmail(password: String, email: String, onError: (Exception) -> Unit) {
    FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        .addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                (this as? SignInFragment.SignInListener)?.onLoginSuccess()
            } else {
                task.exception?.let(onError)
            }
        }
}

/**
 * Shows the message in a long snackbar on this view.
 */
fun View.snackbar(message: String?) {
    Snackbar.make(this, message.orEmpty(), Snackbar.LENGTH_LONG).show()
}
