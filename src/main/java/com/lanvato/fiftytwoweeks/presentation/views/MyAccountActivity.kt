/*
 * Runs the account screen by hosting MyAccountFragment. onBindingReady stores the binding and
 * fills in the signed-in user's name, email and round photo. When the fragment submits a password,
 * onPasswordChanged shows the loading views and reauthenticates the user with an email credential.
 * It then hands the task's outcome and the action string to ReauthenticateListener, and
 * hideLoading hides the loading views again.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.os.Bundle
import android.view.View
import app.auth.ReauthenticateListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import com.bumptech.glide.request.RequestOptions
import com.lanvato.fiftytwoweeks.databinding.FragmentFinancesMyAccountBinding
import extensions.hide
import finances2.FinancesContainerActivity
import myaccount.MyAccountFragment
import utils.AppUtils

class MyAccountActivity : FinancesContainerActivity(), MyAccountFragment.MyAccountListener {
    lateinit var fragmentBinding: FragmentFinancesMyAccountBinding
    /**
     * Firebase only creates this instance the first time it is used, which is after onCreate has
     * run.
     */
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyAccountFragment().let(::showFragment)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        GoogleSignIn.getClient(this, gso)
    }

    /**
     * The binding is stored before the early return, so onPasswordChanged and hideLoading can use it
     * even when no user is signed in.
     */
    override fun onBindingReady(binding: FragmentFinancesMyAccountBinding) {
        fragmentBinding = binding
        val currentUser = firebaseAuth.currentUser ?: return
        val name = currentUser.displayName
        binding.NamePersonTextView.setText(name)
        binding.optionsEmail.setText(currentUser.email)
        (Glide.with(this)
            .load(currentUser.photoUrl)
            .error(AppUtils.getDrawableCompat(this, R.mipmap.ic_launcher))
                as RequestBuilder<*>)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.imageViewMyAccount)
    }

    /**
     * Needs onBindingReady to have run first, because fragmentBinding is lateinit. The loading
     * views are shown before the user check, so without a user they stay visible until hideLoading
     * is called.
     */
    override fun onPasswordChanged(password: String, action: String) {
        fragmentBinding.myAccountLoadingLayout.visibility = View.VISIBLE
        fragmentBinding.progressBar.visibility = View.VISIBLE
        firebaseAuth.currentUser?.let { firebaseUser ->
            val credential = EmailAuthProvider
                .getCredential(firebaseUser.email.toString(), password)
            val authResultTask = firebaseUser
                .reauthenticateAndRetrieveData(credential)
            // The activity passes itself along with the user and the action, so the listener can
            // reach this screen once the task completes, whether it succeeds or fails.
            authResultTask
                .addOnCompleteListener(ReauthenticateListener(firebaseUser, action, this))
        }
    }

    /**
     * Like onPasswordChanged, this needs fragmentBinding to be set already.
     */
    fun hideLoading() {
        fragmentBinding.myAccountLoadingLayout.hide()
        fragmentBinding.progressBar.hide()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
