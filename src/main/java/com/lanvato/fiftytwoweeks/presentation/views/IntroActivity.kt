/*
 * Shows the onboarding IntroFragment and supplies its three slides. It handles the fragment's
 * register, login and anonymous choices. Register and login open their activities. The anonymous
 * path calls d() on FirebaseAuth and attaches a SignInCompleteListener for the result.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.auth.SignInCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.lanvato.fiftytwoweeks.R
import finances2.FinancesContainerActivity
import app.listeners.ViewClickListener
import myaccount.AccountClickListener
import app.onboarding.IntroFragment
import app.prefs3.AppPreferences

class IntroActivity : FinancesContainerActivity(), IntroFragment.OnMainFragmentListener {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Resolved on first use, so FirebaseAuth is only looked up when the anonymous option is
     * chosen.
     */
    val firebaseAuthLazy by lazy { FirebaseAuth.getInstance() }
    val preferencesLazy by lazy { AppPreferences(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(IntroFragment())
    }

    /**
     * Each slide pairs a title string, a message string and a drawable, all read from resources
     * when the fragment asks for them.
     */
    override fun getSlides(): ArrayList<IntroFragment.SliderArg> {
        return arrayListOf(
                IntroFragment.SliderArg(
                        getString(R.string.intro_01_title),
                        getString(R.string.intro_01_message),
                        R.drawable.ic_intro_1
                ),
                IntroFragment.SliderArg(
                        getString(R.string.intro_02_title),
                        getString(R.string.intro_02_message),
                        R.drawable.ic_intro_2
                ),
                IntroFragment.SliderArg(
                        getString(R.string.intro_03_title),
                        getString(R.string.intro_03_message),
                        R.drawable.ic_intro_3
                )
        )
    }

    override fun onRegisterClicked() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    override fun onLoginClicked() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * The outcome is handled by SignInCompleteListener, which is given this activity.
     */
    override fun onAnonymousClicked() {
        firebaseAuthLazy.d()
                .addOnCompleteListener(SignInCompleteListener(this))
    }

    /**
     * A null view does nothing, and each missing child is skipped by the safe calls. Otherwise it
     * sets the anonymous image and wires the privacy and terms texts to listeners with codes 5 and
     * 3.
     */
    fun onBottomSheetShown(customView: View?) {
        customView?.findViewById<AppCompatImageView>(R.id.bottomSheetImage)?.setImageResource(R.drawable.ic_bottom_anonymous)

        customView?.findViewById<AppCompatTextView>(R.id.signInEmailPrivacyTextView)?.setOnClickListener(ViewClickListener(this, 5))

        customView?.findViewById<AppCompatTextView>(R.id.signInEmailTermsText)?.setOnClickListener(AccountClickListener(this, 3))
    }
}
