package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.auth.ActivityDialogClickListener
import app.auth.RegisterGoalsLoadCallback
import app.auth.RegisterMergeListener
import app.auth.RegisterReminderScheduler
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.goals.firestore.GoalFirestoreService
import app.listeners2.PermissionDialogClickListener
import app.signup.SignUpFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.android.material.textfield.TextInputEditText
import com.ixtevik.libfinances.ui.privacy.PrivacyPolicyActivity
import com.ixtevik.libfinances.ui.setup.signup.FinancesRegisterOptionsFragment
import utils.AppUtils
import com.lanvato.fiftytwoweeks.R
import databinding.SignUpBinding
import finances2.FinancesContainerActivity

/**
 * Sign-up screen. Once the account exists, the goals kept on this phone under the previous user
 * (usually the anonymous one) can be imported into it, with their weeks, in one batch.
 */
class RegisterActivity : FinancesContainerActivity(), SignUpFragment.SignUpListener {
    companion object {
        const val defaultValue = 0
        private const val TERMS_URL = "https://links.example/terms"
    }

    /** Goals of the previous user, then the weeks of each, in the order their queries answer. */
    val goals = ArrayList<GoalFirebase>()
    val goalEntries = ArrayList<List<WeekGoal>?>()

    /** Set once the goal query has answered; the import waits for it and for the weeks of each goal. */
    var goalsLoaded = false
    private var importAsked = false

    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    private val signUpFragment = SignUpFragment()
    private var binding: SignUpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(signUpFragment)
    }

    /** The sign-up choices fill the frame's container first. */
    override fun onBindingReady(binding: SignUpBinding) {
        this.binding = binding
        if (signUpFragment.childFragmentManager.findFragmentById(R.id.navHostSignUp) == null) {
            signUpFragment.childFragmentManager.beginTransaction()
                .replace(R.id.navHostSignUp, FinancesRegisterOptionsFragment())
                .commit()
        }
    }

    override fun onLoadingChanged() {
        hideProgress()
    }

    /** Told once the account exists (and by the toolbar's skip button). */
    override fun onSignUpDone() {
        onRegistered()
    }

    /** The sign-up button of the e-mail form, which hands over only itself: the fields are read here. */
    override fun signInWithEmail(view: View) {
        val root = view.rootView
        val email = root.findViewById<TextInputEditText>(R.id.signUpEmailInput)?.text?.toString().orEmpty()
        val password = root.findViewById<TextInputEditText>(R.id.signUpPasswordInput)?.text?.toString().orEmpty()
        val name = root.findViewById<TextInputEditText>(R.id.signUpNameInput)?.text?.toString().orEmpty()
        register(email, password, name)
    }

    override fun termsAndPrivacyNavigate(key: String) {
        if (key == "PRIVACY") {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        } else {
            AppUtils.openUrl(this, TERMS_URL)
        }
    }

    override fun onSignInClicked() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onNavigateUp(): Boolean {
        finish()
        return true
    }

    /** Without an account the goals stay with the user of this phone. */
    override fun onContinueWithoutAccount() {
        finish()
    }

    /** Creates the account and gives it the typed name before going on. */
    fun register(email: String, password: String, name: String) {
        showProgress()
        firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val profile = UserProfileChangeRequest.Builder().setDisplayName(name).build()
                task.result.user!!.updateProfile(profile).addOnCompleteListener {
                    hideProgress()
                    onSignUpDone()
                }
            } else {
                hideProgress()
                Toast.makeText(this, getString(R.string.register_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Loads the goals of the previous user and asks whether to import them; with no previous user
     * there is nothing to import.
     */
    fun onRegistered() {
        if (!AccountGoalMerge.hasGoalsOfPreviousUser(this, firebaseAuth.currentUser)) {
            navigateToMain()
            return
        }
        val service = GoalFirestoreService(this)
        service.queryAll(service.collectionRef(), RegisterGoalsLoadCallback(this))
        val builder = cb.b_2(this)
        builder.a.f = getString(R.string.login_keep_goals)
        builder.a.k = false
        builder.b(R.string.no, PermissionDialogClickListener(this, 2))
        builder.c(R.string.yes, ActivityDialogClickListener(this, 1))
        if (!isFinishing) {
            builder.a().show()
        }
    }

    /**
     * Writes the loaded goals and weeks under the new user; RegisterMergeListener gets the outcome.
     * Asked before the queries have all answered, it goes on when the last one does.
     */
    fun saveAndImportGoals() {
        importAsked = true
        if (!goalsLoaded || !AccountGoalMerge.hasAllWeeks(goals, goalEntries)) return
        saveUserReference()
        @Suppress("UNCHECKED_CAST")
        AccountGoalMerge.batchOf(this, goals, goalEntries).commit().addOnCompleteListener(RegisterMergeListener(this) as OnCompleteListener<Void>)
    }

    /** Told by the goal and week queries as they answer. */
    fun onGoalsLoaded() {
        if (importAsked) saveAndImportGoals()
    }

    /** The "no" button of the import dialog: the new account starts without the phone's goals. */
    fun onRegisterDialogClick() {
        navigateToMain()
    }

    /** Schedules the account's reminders again and opens the goals, leaving no screen below. */
    fun navigateToMain() {
        saveUserReference()
        val service = GoalFirestoreService(this)
        service.queryAll(service.collectionRef(), RegisterReminderScheduler(this))
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("open_splash", false)
        startActivity(intent)
        finish()
    }

    fun showProgress() {
        binding?.signUpLayoutLoading?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding?.signUpLayoutLoading?.visibility = View.GONE
    }

    private fun saveUserReference() {
        AccountGoalMerge.saveUserReference(this, firebaseAuth.currentUser)
    }
}
