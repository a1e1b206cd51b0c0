/*
 * Runs the profile and options screen by hosting an OptionsFragment and answering its callbacks.
 * onBindingReady fills the header from the current Firebase user, or shows a sign-in button when
 * the user is missing or anonymous. onAdapterReady trims the full option list by premium and
 * sign-in state. onOptionClicked sends each tapped item to another activity, a URL, a share
 * chooser or a sign-out dialog. onAdapterReady writes to fragmentBinding, which only
 * onBindingReady sets, so onBindingReady must run first whenever those writes are reached.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import analytics.Analytics
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.emoji2.text.k_2
import app.ads2.ActivityHost
import app.auth.NoOpDialogClickListener
import app.goals.firestore.GoalFirestoreService
import app.option.click.OptionsAdapter
import app.option.click.OptionsFragment
import app.storage.AppStorage
import app.ui.listeners.MultiDialogClickListener
import clicks.MultiViewClickListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.ixtevik.libfinances.ui.notifications.AboutNotificationsActivity
import com.ixtevik.libfinances.ui.privacy.SecurityAndPrivacyActivity
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity
import bindings.FinancesOptionsBinding
import extensions.hide
import finances.FinancesOptionItem
import finances2.FinancesContainerActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import results.MultiResultCallback
import utils.AppUtils

class MoreOptionsActivity : FinancesContainerActivity(), OptionsFragment.OptionsListener,
    CoroutineScope {
    companion object {
        private const val FOLLOW_US_URL = "https://www.instagram.com/exampleapp"
        const val NO_FLAGS = 0
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + k_2.a()

    @JvmField
    val presenter = lazy { GoalFirestoreService(this) }
    val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    val contextHelper by lazy { AppStorage(applicationContext) }
    /**
     * The same premium check decides both the REMOVE_ADS branch in onOptionClicked and the list
     * trimming in onAdapterReady.
     */
    private val premiumManager by lazy { ActivityHost(this) }

    /**
     * This is assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var fragmentBinding: FinancesOptionsBinding
    private lateinit var googleSignInOptions: GoogleSignInOptions

    override fun onBindingReady(binding: FinancesOptionsBinding) {
        fragmentBinding = binding
        getString(R.string.profile).apply(binding.optionsToolbar::setTitle)

        val currentUser = firebaseAuth.currentUser
        // An anonymous user counts as signed out here, so the name and email views are left as the
        // layout defines them.
        if (currentUser == null || currentUser.isAnonymous) {
            fragmentBinding.optionsSignInButton.visibility = View.VISIBLE
            val medal = AppUtils.getDrawableCompat(this, R.drawable.ic_52_weeks)
            fragmentBinding.profileImage.setImageDrawable(medal)
        } else {
            var photoUrl: Uri? = currentUser.photoUrl
            var name: String? = currentUser.displayName
            // fill in a missing name or photo from the linked sign-in providers
            for (profile in currentUser.providerData) {
                // The first provider with a non-null value wins, and a value on the user itself
                // always beats the providers. For example, with no user name and providers giving
                // null, then "A", then "B", the name becomes "A".
                if (name == null && profile.displayName != null) {
                    name = profile.displayName
                }
                if (photoUrl == null && profile.photoUrl != null) {
                    photoUrl = profile.photoUrl
                }
            }

            // No fallback drawable is set, so Glide shows this error drawable both when the load
            // fails and when photoUrl stays null.
            val fallback = AppUtils.getDrawableCompat(this, R.drawable.ic_52_weeks)
            (Glide.with(this).load(photoUrl)
                .error(fallback)
                    as RequestBuilder<*>)
                .apply(RequestOptions().circleCrop())
                .into(fragmentBinding.profileImage)
            fragmentBinding.optionsSignInButton.hide()
            fragmentBinding.userName.apply {
                text = name
                visibility = View.VISIBLE
            }
            fragmentBinding.userEmail.apply {
                text = currentUser.email
                visibility = View.VISIBLE
            }
        }

        // The listener is attached in both branches, but signed-in users only reach it if
        // something shows the hidden button again.
        binding.optionsSignInButton.setOnClickListener(MultiViewClickListener(this, 2))
    }

    override fun onOptionClicked(option: FinancesOptionItem) {
        // Items with no matching branch fall through the when and do nothing.
        when {
            option == FinancesOptionItem.LANVATO -> {
                Analytics.getInstance().logEvent(null, "LANVATO_OPTIONS_CLICKED")
                AppUtils.openUrl(this, "https://app.adjust.com/ADJUST_TRACKER_TOKEN")
            }
            option == FinancesOptionItem.REMOVE_ADS -> {
                if (!premiumManager.isPremium()) {
                    Intent(this, PremiumActivity::class.java).apply {
                        // A negative request code makes Android deliver no result, so this behaves
                        // like a plain startActivity.
                        startActivityForResult(this, -1, null)
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.already_premium),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            option == FinancesOptionItem.MY_ACCOUNT -> {
                Intent(this@MoreOptionsActivity, MyAccountActivity::class.java).apply {
                    startActivityForResult(this, -1, null)
                }
            }
            option == FinancesOptionItem.ABOUT_NOTIFICATIONS -> {
                val intent = Intent(
                    this@MoreOptionsActivity,
                    AboutNotificationsActivity::class.java
                )
                startActivityForResult(intent, -1, null)
            }
            option == FinancesOptionItem.SHARE -> {
                // The resource text and the link are joined with nothing between them, so any
                // space or line break must come from the resource.
                val link = getString(R.string.about_share_text) + "https://links.example/share"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, link)
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.about_share_subject)
                )
                // The chooser is shown even when the user has set a default app for text sharing.
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.about_share_using)
                    )
                )
            }
            option == FinancesOptionItem.FOLLOW_US -> AppUtils.openUrl(this, FOLLOW_US_URL)
            option == FinancesOptionItem.RATE_US -> {
                val intent = Intent(this, FeedbackBottomSheetActivity::class.java)
                // Only this option goes through the registered launcher, so its result reaches
                // MultiResultCallback. The other activities return nothing.
                activityResultLauncher.launch(intent)
            }
            option == FinancesOptionItem.PRIVACY_POLICY -> {
                val intent = Intent(this, SecurityAndPrivacyActivity::class.java)
                startActivityForResult(intent, -1, null)
            }
            option == FinancesOptionItem.SIGN_OUT -> {
                val builder = cb.b_2(this)
                builder.e(android.R.string.dialog_alert_title)
                builder.a.f = getString(R.string.sign_out_confirmation)
                // The negative button only dismisses the dialog, so sign-out happens only through
                // the positive button's listener.
                builder.b(R.string.no, NoOpDialogClickListener())
                builder.c(
                    R.string.yes, MultiDialogClickListener(
                        this, 1
                    )
                )
                val dialog: Dialog = builder.a()
                // If a dialog is shown on an activity that is finishing, its window can leak or
                // fail to attach, so the dialog is skipped in that state.
                if (!isFinishing) {
                    dialog.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OptionsFragment().let(::showFragment)

        // The ID token request, keyed to the web client id, lets a Google sign-in be exchanged for
        // a Firebase credential.
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(applicationContext, googleSignInOptions)
    }

    /**
     * registerForActivityResult must be called before the activity starts, and as a property
     * initializer it runs while the activity is constructed.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiResultCallback(this, 3)
    )

    override fun onAdapterReady(adapter: OptionsAdapter) {
        val currentUser = firebaseAuth.currentUser
        // The list starts with every FinancesOptionItem in declaration order and only ever
        // shrinks. For example, an anonymous premium user loses REMOVE_ADS, MY_ACCOUNT and
        // SIGN_OUT.
        val list = FinancesOptionItem.values().toCollection(ArrayList())

        if (premiumManager.isPremium()) {
            list.remove(FinancesOptionItem.REMOVE_ADS)
            adapter.replaceItems(list)
            fragmentBinding.optionsRecyclerView.adapter = adapter
        }

        // MY_ACCOUNT stays only when there is no user, or when a non-anonymous user has no last
        // Google sign-in account.
        if (currentUser != null && (currentUser.isAnonymous || GoogleSignIn
                .getLastSignedInAccount(this) != null)
        ) {
            list.remove(FinancesOptionItem.MY_ACCOUNT)
            adapter.replaceItems(list)
            fragmentBinding.optionsRecyclerView.adapter = adapter
        }
        // Here the adapter gets the shortened list, but the RecyclerView's adapter is not
        // reassigned.
        if (currentUser != null && currentUser.isAnonymous) {
            list.remove(FinancesOptionItem.SIGN_OUT)
            adapter.replaceItems(list)
        }
    }

}
