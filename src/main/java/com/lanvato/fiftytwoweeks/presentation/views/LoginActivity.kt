package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.ActivityDialogClickListener
import app.auth.ExitDialogListener
import app.auth.LoginGoalsLoadCallback
import app.auth.LoginMergeListener
import app.auth.LoginReminderScheduler
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.goals.firestore.GoalFirestoreService
import app.signin.SignInFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.ixtevik.libfinances.ui.setup.signin.FinancesLoginEmailFragment
import com.ixtevik.libfinances.ui.setup.signin.FinancesLoginOptionsFragment
import com.lanvato.fiftytwoweeks.R
import databinding.SignInBinding
import finances2.FinancesContainerActivity

/**
 * Sign-in screen. Once signed in, the goals kept on this phone under the previous user (usually
 * the anonymous one) can be copied into the account, with their weeks, in one batch.
 */
class LoginActivity : FinancesContainerActivity(), SignInFragment.SignInListener {
    companion object {
        const val DEFAULT_INT = 0
    }

    /** Goals of the previous user, then the weeks of each, in the order their queries answer. */
    val goals = ArrayList<GoalFirebase>()
    val goalTasks = ArrayList<List<WeekGoal>?>()

    /** Set once the goal query has answered; the copy waits for it and for the weeks of each goal. */
    var goalsLoaded = false
    private var uploadAsked = false

    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    private val signInFragment = SignInFragment()
    private var binding: SignInBinding? = null

    /** The Google account picked goes on to Firebase Auth as a Google credential. */
    private val googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        if (account != null) {
            showLoading()
            firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
                .addOnCompleteListener(this) { task ->
                    hideLoading()
                    if (task.isSuccessful) onLoginSuccess()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(signInFragment)
    }

    /** The sign-in choices fill the frame's container first. */
    override fun onViewBound(binding: SignInBinding) {
        this.binding = binding
        if (signInFragment.childFragmentManager.findFragmentById(R.id.navHostSignIn) == null) {
            signInFragment.childFragmentManager.beginTransaction()
                .replace(R.id.navHostSignIn, FinancesLoginOptionsFragment())
                .commit()
        }
    }

    /** The e-mail choice: the e-mail form takes the container, and Back returns to the choices. */
    override fun onMoreOptionsSelected() {
        signInFragment.childFragmentManager.beginTransaction()
            .replace(R.id.navHostSignIn, FinancesLoginEmailFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun signInWithGoogle() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInLauncher.launch(GoogleSignIn.getClient(this, options).signInIntent)
    }

    /** The sign-in service offers no password reset here; the user is told to sign up again. */
    override fun forgotPasswordNavigate() {
        Toast.makeText(this, getString(R.string.login_forgot_password), Toast.LENGTH_LONG).show()
    }

    /** Without signing in, the user stays as before. */
    override fun onSkipSignIn() {
        finish()
    }

    /**
     * Told once signed in (and by the toolbar's skip button). With a new account and goals kept
     * under the previous user, loads those goals and asks whether to keep them.
     */
    override fun onLoginSuccess() {
        if (!AccountGoalMerge.hasGoalsOfPreviousUser(this, firebaseAuth.currentUser)) {
            openMainScreen()
            return
        }
        val service = GoalFirestoreService(this)
        service.queryAll(service.collectionRef(), LoginGoalsLoadCallback(this))
        val builder = cb.b_2(this)
        builder.a.f = getString(R.string.login_keep_goals)
        builder.a.k = false
        builder.b(R.string.no, ActivityDialogClickListener(this, 0))
        builder.c(R.string.yes, ExitDialogListener(this, 0))
        if (!isFinishing) {
            builder.a().show()
        }
    }

    /**
     * Writes the loaded goals and weeks under the signed-in user; LoginMergeListener gets the outcome.
     * Asked before the queries have all answered, it goes on when the last one does.
     */
    fun uploadGoals() {
        uploadAsked = true
        if (!goalsLoaded || !AccountGoalMerge.hasAllWeeks(goals, goalTasks)) return
        saveUserReference()
        @Suppress("UNCHECKED_CAST")
        AccountGoalMerge.batchOf(this, goals, goalTasks).commit().addOnCompleteListener(LoginMergeListener(this) as OnCompleteListener<Void>)
    }

    /** Told by the goal and week queries as they answer. */
    fun onGoalsLoaded() {
        if (uploadAsked) uploadGoals()
    }

    /** The retry button of the failed-merge dialog. */
    fun onLoginDialogClick() {
        uploadGoals()
    }

    /** Schedules the account's reminders again and opens the goals, leaving no screen below. */
    fun openMainScreen() {
        saveUserReference()
        val service = GoalFirestoreService(this)
        service.queryAll(service.collectionRef(), LoginReminderScheduler(this))
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("open_splash", false)
        startActivity(intent)
        finish()
    }

    fun showLoading() {
        binding?.signInLayoutLoading?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.signInLayoutLoading?.visibility = View.GONE
    }

    private fun saveUserReference() {
        AccountGoalMerge.saveUserReference(this, firebaseAuth.currentUser)
    }
}
