/*
 * Hosts the app's main screen and acts as the callback target for the hosted finances fragment,
 * which hands it bindings, tabs, menu items and the learn URL. onCreate loads local goals and,
 * when migration is pending, writes the user, each goal and its weeks into one Firestore batch
 * before committing it. The same screen checks Play for in-app updates, counts toward a feedback
 * prompt from stored counters, and shows a partner-app dialog when a non-premium user leaves.
 * onResume refreshes purchases and signs in anonymously when there is no user. The binding passed
 * to bindFabLayout must arrive before any bottom-nav selection reads it.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixtevik.libfinances.ui.notifications.NotificationsDialog
import com.ixtevik.libfinances.utils.AdConfig
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper
import com.lanvato.fiftytwoweeks.data.local.query.FindAll
import com.lanvato.fiftytwoweeks.data.local.query.FindByGoal
import com.lanvato.fiftytwoweeks.data.local.query.FindById
import com.lanvato.fiftytwoweeks.data.local.query.FindWeeksRemaining
import com.lanvato.fiftytwoweeks.data.local.repository.GoalDao
import com.lanvato.fiftytwoweeks.data.local.repository.WeekDao
import com.lanvato.fiftytwoweeks.data.model.ErrorLog
import com.lanvato.fiftytwoweeks.data.model.GoalDraft
import com.lanvato.fiftytwoweeks.data.model.GoalFirebase
import com.lanvato.fiftytwoweeks.data.model.UserFirebase
import com.lanvato.fiftytwoweeks.data.model.WeekEntry
import com.lanvato.fiftytwoweeks.data.model.WeekFirebase
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.data.preferences.feedback.CounterStore
import com.lanvato.fiftytwoweeks.data.preferences.sync.SyncPrefs
import com.lanvato.fiftytwoweeks.data.remote.firebase.source.ErrorLogSource
import com.lanvato.fiftytwoweeks.data.remote.firebase.source.GoalCloudSource
import com.lanvato.fiftytwoweeks.data.remote.firebase.source.GoalSource
import com.lanvato.fiftytwoweeks.data.remote.firebase.source.UserSource
import com.lanvato.fiftytwoweeks.domain.notifications.usecase.NotificationsFeatureFlags
import com.lanvato.fiftytwoweeks.features.goals.GoalsFragment
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity
import com.lanvato.fiftytwoweeks.presentation.dialogs.NewsletterDialog
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.StepZeroActivity
import com.lanvato.fiftytwoweeks.util.PartnerAppLauncher
import com.lanvato.fiftytwoweeks.util.WeekCountUpdater

import kotlinx.android.synthetic.main.activity_main.*
import notifications.flows.PermissionRequester

import lib.billing.core.manager.BillingListener
import lib.billing.core.manager.BillingManager
import lib.billing.core.utils.isHavePremiumFeatures
import lib.shared.core.android.extensions.drawable
import lib.shared.core.android.extensions.gone
import lib.shared.core.android.extensions.isDarkTheme
import lib.shared.core.android.extensions.openPlayStore
import lib.shared.core.android.extensions.visible
import app.pager.TitledPagerAdapter
import lib.shared.finances.config.store.StoreConfig
import databinding.MainContentViews
import databinding.FinancesMainBinding
import app.finances.learn.FinancesLearnFragment
import app.listeners2.ActionClickListener
import app.listeners2.FinancesMainFragment

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MainActivity : AppCompatActivity(),
    FinancesMainFragment.MainFragmentListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    FinancesLearnFragment.OnItemClickedListener,
    BillingListener,
    InstallStateUpdatedListener {

    private lateinit var fragmentBinding: FinancesMainBinding
    private lateinit var indicationLanvatoImages: TypedArray
    /**
     * Position in the partner-image array; advanceIndicatorIndex cycles it through 0 to 3.
     */
    private var indicationIndex: Int = 0
    private val analytics: FirebaseAnalytics by inject()
    private val featureFlags: NotificationsFeatureFlags by inject()
    private val remoteConfig: FirebaseRemoteConfig by inject()
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Parses the stored goal and week dates with the mask_date pattern; Locale.ROOT keeps the
     * parse independent of the device language.
     */
    private val dateFormatted: SimpleDateFormat by lazy { SimpleDateFormat(getString(R.string.mask_date), Locale.ROOT) }
    private val prefs: CounterStore by lazy { CounterStore(applicationContext) }
    /**
     * Filled once in onCreate from the local database, before checkGoalSync reads it.
     */
    private val goalsList: MutableList<GoalDraft> = ArrayList()
    /**
     * Every cloud write in a sync goes into this one lazily created batch. A Firestore WriteBatch
     * cannot be reused after commit, so it holds only the single sync started from onCreate.
     */
    private val batch: WriteBatch by lazy { FirebaseFirestore.getInstance().batch() }
    private val activityHolder: BillingManager by lazy { BillingManager(WeakReference(this)) }
    private val goalRepository: GoalDao by lazy { GoalDao(DatabaseHelper.getInstance(this)) }
    private val goalDetailRepository: WeekDao by lazy { WeekDao(DatabaseHelper.getInstance(this)) }
    private val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    private val sharedPref: SharedPrefs by lazy {
        SharedPrefs(this)
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same fragment instance is shown in onCreate, receives add-button clicks and answers
     * canGoBack on back presses.
     */
    private val ratingHelper: FinancesMainFragment by lazy { FinancesMainFragment() }

    /**
     * Registered while the activity is being constructed, which is required before it starts. The
     * result itself is ignored, and closing the feedback sheet only clears show_dialog so the next
     * check does not prompt again at once.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        prefs.putBoolean("show_dialog", false)
    }

    /**
     * Adds the goals entry to the menu the fragment builds, with its icon set through the chained
     * icon property.
     */
    override fun addMenuItems(menu: Menu): Menu {
        menu.add(Menu.NONE, R.id.action_goals, Menu.NONE, R.string.main_tab_goal)
            .icon = drawable(R.drawable.ic_goals)

        return menu
    }

    /**
     * Adds the goals page to the pager. Its index follows whatever pages the adapter already
     * holds, and onNavigationItemSelected addresses pages by fixed index.
     */
    override fun setPagerAdapter(adapter: TitledPagerAdapter) {
        adapter.fragments.add(GoalsFragment())
        adapter.titles.add(getString(R.string.main_tab_goal))
    }

    /**
     * Only position 0 starts goal creation. The remote flag picks the refactored StepZeroActivity
     * flow, and GoalActivity otherwise.
     */
    override fun selectTab(position: Int) {
        if (position == 0) {
            if (Firebase.remoteConfig.getBoolean("goal_creation_flow_refactored_enabled")) {
                startActivity(Intent(this, StepZeroActivity::class.java))
            } else {
                startActivity(Intent(this, GoalActivity::class.java))
            }
        }
    }

    override fun onBottomNavReady() {
        checkAndShowFeedback()
    }

    /**
     * Expands the app bar, then moves the pager to page 0 for goals or page 1 for learn. Returning
     * false in every branch tells BottomNavigationView not to mark the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        fragmentBinding.appBarLayout.setExpanded(true, true)
        when (item.itemId) {
            R.id.action_goals -> {
                fragmentBinding.viewPager.currentItem = 0
                return false
            }
            R.id.financesActionLearn -> {
                analytics.logEvent("CHOOSE_SCREEN_CLICKED") {
                    param("MENU_BOTTOM", "LEARN")
                }
                fragmentBinding.viewPager.currentItem = 1
                return false
            }
        }
        return false
    }

    /**
     * Picks the light or dark learn page URL from remote config to match the current theme.
     */
    override fun getCurrentUrl(): String {
        return if (!applicationContext.isDarkTheme())
            remoteConfig.getString("learn_url")
        else
            remoteConfig.getString("learn_url_dark")
    }

    fun getAdConfig(): AdConfig? {
        return null
    }

    /**
     * Stores the binding, which onNavigationItemSelected needs because the field is lateinit, and
     * registers this activity for billing callbacks. The premium button stays visible without
     * premium features; with them it becomes INVISIBLE, which keeps its layout space.
     */
    override fun bindFabLayout(binding: FinancesMainBinding) {
        this.fragmentBinding = binding
        activityHolder.setListener(this)
        with(binding) {
            moreOptions.setImageResource(R.drawable.ic_52_weeks)
            moreOptions.setOnClickListener { startActivity(Intent(this@MainActivity, MoreOptionsActivity::class.java)) }
            bottomNav.setOnNavigationItemSelectedListener(this@MainActivity)
            addButton.setOnClickListener(ActionClickListener(ratingHelper, 0))
            val removeAds = premium
            removeAds.apply {
                if (!isHavePremiumFeatures(applicationContext)) {
                    visible()
                } else {
                    visibility = View.INVISIBLE
                }
                setOnClickListener { startActivity(Intent(this@MainActivity, PremiumActivity::class.java)) }
            }
        }

    }

    override fun bindBinding(binding: MainContentViews) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The goal list's notifications prompt asks through this requester, which must be
        // registered before the screen starts.
        getKoin().declare(PermissionRequester(this))
        setContentView(R.layout.activity_main)
        replaceFragment(ratingHelper)

        // Must run before checkGoalSync, because the sync iterates this list.
        goalsList.addAll(goalRepository.query(FindAll("goals")))

        checkGoalSync()

        // The newsletter shows only when the device language is Portuguese, it has not been shown
        // before, the user is registered, the reminder has been shown and the remote flag is on.
        if (Locale.getDefault().language == "pt" &&
            !sharedPref.isNewsletterShowed) {
            if (sharedPref.isUserRegistered &&
                sharedPref.isReminderShowed &&
                remoteConfig.getBoolean("show_newsletter")) {
                NewsletterDialog(0, true, true).show(supportFragmentManager, "dialog")
            }
        }

        onAfterCreate()
        checkForAppUpdate()

        if (featureFlags.isEnabled()) {
            NotificationsDialog().show(supportFragmentManager, "notificationsDialog")
        }
    }

    /**
     * Sync runs only when the migration status is 1 and sync is not yet marked done. For example,
     * status 1 with synced false uploads, while synced true or any other status does nothing.
     */
    private fun checkGoalSync() {
        if (SyncPrefs.getMigrationStatus(this) == 1) {
            if (SyncPrefs.isSynced(this)) return

            syncGoalsToCloud()
        }
    }

    private fun onAfterCreate() {

    }

    private fun checkForAppUpdate() {
        // A remote value compared against a fixed build number, used only on devices below
        // Lollipop.
        val priority: Long = remoteConfig.getLong("version_code_google_play")

        // From Lollipop on, Play is asked for update info. An update that is already downloaded
        // goes straight to the ready bar, and one that is not available ends the check. Otherwise
        // the listener is registered so onStateUpdate receives progress, and IMMEDIATE is
        // preferred over FLEXIBLE when Play allows both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                when {
                    appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> showAppUpdateReady()
                    appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE -> return@addOnSuccessListener
                    else -> {
                        appUpdateManager.registerListener(this)

                        when {
                            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                100
                            )
                            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                100
                            )
                        }
                    }
                }
            }
        } else {
            // Older devices get a dialog pointing to the store whenever the remote value exceeds
            // 214. The isFinishing check avoids showing a window on an activity that is closing.
            if (214L < priority) {
                val dialog = MaterialAlertDialogBuilder(this)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(getString(R.string.app_update_warning))
                    .setPositiveButton(R.string.download) { _, _ -> openPlayStore() }
                    .create()

                if (!isFinishing) {
                    dialog.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code of the in-app update flow
        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e(
                    "inAppUpdate",
                    "Update flow failed! Result code: $resultCode"
                )
            }
        }
    }

    override fun onDestroy() {
        // Matches the registration in checkForAppUpdate. The TypedArray is recycled only if
        // showIndicationDialog obtained it, which the lateinit check reveals.
        appUpdateManager.unregisterListener(this)
        if (::indicationLanvatoImages.isInitialized) {
            indicationLanvatoImages.recycle()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val currentUser = firebaseAuth.currentUser
        // Purchases are refreshed on every resume so a purchase made in PremiumActivity is
        // reflected on return.
        activityHolder.refreshPurchases()
        // Also called from onBottomNavReady, so both paths run the same counter check.
        checkAndShowFeedback()

        // A signed-in user for whom isAnonymous is false gets the menu rebuilt. With no user at all,
        // observeAuthState runs instead.
        if (currentUser != null && !currentUser.isAnonymous) {
            invalidateOptionsMenu()
        } else if (firebaseAuth.currentUser == null) {
            observeAuthState()
        }
    }

    /**
     * Both branches first ask the fragment whether it can go back. Without premium features, a
     * back press opens the partner dialog, whose buttons finish the activity. With premium, the
     * default back behaviour runs.
     */
    override fun onBackPressed() {
        if (!isHavePremiumFeatures(this)) {
            if (ratingHelper.canGoBack()) {
                showIndicationDialog()
            }
        } else {
            if (ratingHelper.canGoBack()) {
                super.onBackPressed()
            }
        }
    }

    private fun checkAndShowFeedback() {
        if (shouldShowFeedback()) {
            // The sheet opens 400 ms after the check, on the main-thread handler.
            handler.postDelayed({
                openFeedbackSheet()
            }, 400)
        }

        // Constructed on every check with the shared preferences; the instance itself is not kept.
        WeekCountUpdater(sharedPref)
    }

    /**
     * Decides from stored counters whether to prompt for feedback. A positive response or three
     * negatives ends prompting for good. One negative prompts at feedback week 5 and resets that
     * count to 0; two negatives prompt at week 12. With no negatives, an even week_count prompts
     * when show_dialog is set, and week 4 qualifies while the default -1 does not. Each of these
     * paths clears show_dialog.
     */
    private fun shouldShowFeedback(): Boolean {
        val weekCount = prefs.getInt("week_count", -1)
        val weekFeedbackCount = prefs.getInt("week_feedback_count", 0)
        val showDialog = prefs.getBoolean("show_dialog", false)
        val goalCreated = prefs.getBoolean("goal_created", false)
        val positiveFeedbackSent = prefs.getBoolean("positive_feedback_sent", false)
        val negativeFeedbackCount = prefs.getInt("negative_feedback_count", 0)

        if (positiveFeedbackSent) return false
        if (negativeFeedbackCount >= 3) return false

        if (negativeFeedbackCount == 1 && weekFeedbackCount == 5 && showDialog) {
            prefs.putBoolean("show_dialog", false)
            prefs.putInt("week_feedback_count", 0)
        } else if (negativeFeedbackCount == 2 && weekFeedbackCount == 12 && showDialog) {
            prefs.putBoolean("show_dialog", false)
        } else if (negativeFeedbackCount == 0 && weekCount % 2 == 0 && showDialog) {
            prefs.putBoolean("show_dialog", false)
        } else {
            // The fallback prompts only users with no negatives who have just created a goal, and
            // it consumes goal_created so the prompt happens once per creation.
            if (negativeFeedbackCount != 0 || !goalCreated) return false
            prefs.putBoolean("goal_created", false)
        }
        return true
    }

    private fun openFeedbackSheet() {
        val intent = Intent(this, FeedbackBottomSheetActivity::class.java)
        activityResultLauncher.launch(intent)
        // Replaces the default transition so the sheet slides up while the activity stays still.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
    }

    // Tracks the download of a started in-app update
    override fun onStateUpdate(state: InstallState) {
        @InstallStatus val installStatus: Int = state.installStatus()

        when (installStatus) {
            InstallStatus.DOWNLOADING -> updateDownloadProgress(state)
            InstallStatus.DOWNLOADED -> showAppUpdateReady()
        }
    }

    /**
     * Shows the progress bar and hides the restart button during the download. Both byte counts
     * are narrowed to Int, so max and progress are raw byte figures.
     */
    private fun updateDownloadProgress(state: InstallState) {
        with(state) {
            appUpdateLayout.visible()
            appUpdateButton.gone()

            val bytesDownloaded: Long = bytesDownloaded()
            val totalBytesToDownload: Long = totalBytesToDownload()

            progressBar.max = totalBytesToDownload.toInt()
            progressBar.progress = bytesDownloaded.toInt()
        }
    }

    /**
     * Show when the update is ready. Wait for user action
     */
    private fun showAppUpdateReady() {
        if (isFinishing) return

        appUpdateLayout.visible()
        appUpdateButton.visible()

        progressBar.visibility = View.INVISIBLE
        // completeUpdate makes Play install the downloaded update and restart the app.
        appUpdateButton.setOnClickListener { appUpdateManager.completeUpdate() }

        textMessage.text = getString(R.string.app_update_ready)
    }

    /**
     * Writes the user profile and then each goal into the shared batch. A goal's weeks are queued
     * only when building the goal payload returned a non-empty string, which is then passed on to
     * each week's save. One commit sends everything, and only success marks sync done; failure
     * leaves it unset.
     */
    private fun syncGoalsToCloud() {
        uploadUserProfile()

        goalsList.forEach { goal ->
            val goalToJson = buildGoalPayload(goal)

            if (!goalToJson.isNullOrEmpty()) {
                goalDetailRepository.query(
                    FindById("goals_details", goal.idGoal)
                )?.forEach { goalDetail ->
                    saveGoalDetail(goalDetail, goalToJson)
                }
            }
        }

        batch
            .commit()
            .addOnSuccessListener { onGoalsSynced() }
    }

    private fun uploadUserProfile() {
        // With no signed-in user, no profile is written but goals are still queued.
        val currentUser = firebaseAuth.currentUser ?: return
        val idUserLogged = currentUser.uid
        val email = if (currentUser.email != null) currentUser.email
        else "$idUserLogged@email.com"
        val user = UserFirebase().apply {
            this.email = email
            this.id = idUserLogged
        }

        UserSource().save(user, batch)
    }

    private fun onGoalsSynced() {
        SyncPrefs.setSynced(this, true)
    }

    /**
     * Converts a local goal into its cloud form and queues it in the batch. It returns the string
     * that the save call returns, or null on any exception. On an exception, an ErrorLog with the
     * goal's fields, the exception class and the message is saved instead, and that goal's weeks
     * are skipped.
     */
    private fun buildGoalPayload(goal: GoalDraft): String? {
        try {
            val goalCloud = GoalFirebase()
            goalCloud.name = goal.nameGoal
            goalCloud.total = goal.goal.toDouble()
            goalCloud.startValue = goal.valueStart.toDouble()

            val startDate = dateFormatted.parse(goal.whenStart)
            val endDate = dateFormatted.parse(goal.whenEnd)
            goalCloud.startDate = startDate?.let { Timestamp(it) }
            goalCloud.endDate = endDate?.let { Timestamp(it) }

            // Every migrated goal is written with status 1 and type 0. startTime and endTime
            // repeat the parsed dates as plain Date values.
            goalCloud.status = 1
            goalCloud.type = 0
            goalCloud.startTime = goalCloud.startDate?.toDate()
            goalCloud.endTime = goalCloud.endDate?.toDate()

            val goalId = goal.idGoal
            val weeksRemaining = goalDetailRepository.getWeeksRemaining(
                FindWeeksRemaining(goalId)
            )
            goalCloud.weeksRemaining = weeksRemaining.toInt()

            val goalDetailList = ArrayList(
                WeekDao(DatabaseHelper.getInstance(this)).query(
                    FindByGoal(goalId)
                )
            )
            var valueSaved: Double

            if (!goalDetailList.isNullOrEmpty()) {
                // Adds up the stored week values, counting blank or unparsable ones as 0. For
                // example, "10", "", "abc" and "5.5" sum to 15.5.
                valueSaved = goalDetailList.sumByDouble { goalDetail ->
                    return@sumByDouble if (!goalDetail.value.isNullOrEmpty()) {
                        try {
                            goalDetail.value.toDouble()
                        } catch (e: Exception) {
                            .0
                        }

                    } else {
                        .0
                    }
                }
            } else {
                valueSaved = .0
            }

            goalCloud.valueSaved = valueSaved

            return GoalCloudSource(this)
                .save(goalCloud, true, batch)
        } catch (e: Exception) {
            val log = ErrorLog()
                .apply {
                    this.userId = SyncPrefs.getUserId(this@MainActivity)?.toString()
                    this.goalId = goal.idGoal?.toString()
                    this.goalName = goal.nameGoal?.toString()
                    this.goalValue = goal.goal?.toString()
                    this.exception = e::class.java.name
                    this.message = e.message
                    this.date = Calendar.getInstance().time
                }

            ErrorLogSource().save(log)
        }

        return null
    }

    /**
     * Queues one week under the given goal string. paid is true only when the stored flag parses
     * to 1. A bad date or number skips just this week, after printing the stack trace, while the
     * rest of the batch continues.
     */
    private fun saveGoalDetail(goalDetail: WeekEntry, goalName: String) {
        try {
            val goalDetailCloud =
                WeekFirebase().apply {
                    this.week = goalDetail.week
                    this.value = goalDetail.value.toDouble()
                    this.date = Timestamp(dateFormatted.parse(goalDetail.date))
                    this.paid = goalDetail.paid?.toInt() == 1
                }

            GoalSource(this, goalName)
                .save(goalDetailCloud, batch)
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the partner-app dialog from remote rating figures. rateValue 4.56 shows as "4.6", and
     * rateCount 12345.0 shows as "(12,345)" with the locale's grouping. The image array is
     * obtained once and reused by later dialogs. Continue opens the partner's store page, and both
     * buttons finish this activity.
     */
    private fun showIndicationDialog() {
        val indicationBuilder = MaterialAlertDialogBuilder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_indication_lanvato, null)
        val rateValue = remoteConfig.getDouble("mob_cred_ad_lanvato_rate_value")
        val rateCount = remoteConfig.getDouble("mob_cred_ad_lanvato_rate_count")
        if (!::indicationLanvatoImages.isInitialized) {
            indicationLanvatoImages = resources.obtainTypedArray(R.array.indication_lanvato_images_array)
        }
        val indicationImage = dialogView.findViewById<ImageView>(R.id.image)

        animateIndicatorImage(indicationImage)

        dialogView.findViewById<TextView>(R.id.titleApp).also {
            it.setText(R.string.indication_lanvato_title)
        }
        dialogView.findViewById<TextView>(R.id.message).also {
            it.setText(R.string.indication_lanvato_message)
        }
        dialogView.findViewById<TextView>(R.id.rateValue).also {
            it.text = String.format(Locale.getDefault(), "%.1f", rateValue)
        }
        dialogView.findViewById<View>(R.id.ratingBar).also {
            val ratingBar = it as AppCompatRatingBar
            ratingBar.rating = rateValue.toFloat()
        }
        dialogView.findViewById<TextView>(R.id.totalRatings).also {
            it.text = "(" + String.format(Locale.getDefault(), "%,d", rateCount.toLong()) + ")"
        }
        // Tapping the install row hands off to PartnerAppLauncher, separate from the dialog's
        // continue button.
        dialogView.findViewById<LinearLayout>(R.id.installLayout).also { installLinearLayout ->
            installLinearLayout.setOnClickListener {
                PartnerAppLauncher.launchInstall(this)
            }
        }
        indicationBuilder.setView(dialogView)
        indicationBuilder.setPositiveButton(R.string.indication_dialog_continueAction) { _, _ ->
            openPlayStore(StoreConfig.partnerPackageName())
            finish()
        }
        indicationBuilder.setNegativeButton(R.string.indication_dialog_cancel) { _, _ ->
            finish()
        }
        indicationBuilder.show()
    }

    /**
     * Plays one cycle: fade in over 400 ms, then fade out after a 5000 ms offset.
     * AnimationSet(false) lets each part keep its own linear interpolator. At the end of each
     * cycle it calls itself again, so the images rotate for as long as the view keeps animating.
     */
    private fun animateIndicatorImage(b: ImageView) {
        // set fade in animation
        val fadeIn = AlphaAnimation(0.4f, 1.0f)

        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 400

        // set fade out animation
        val fadeOut = AlphaAnimation(1.0f, 0.4f)
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.startOffset = 5000
        fadeOut.duration = 400

        // after fading out, show the next image and start over
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                advanceIndicatorIndex()
                // getResourceId returns -1 when the index has no resource in the array.
                b.setImageResource(indicationLanvatoImages.getResourceId(indicationIndex, -1))
                animateIndicatorImage(b)
            }
        })

        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        b.animation = animation
    }

    /**
     * Wraps after 3, so the sequence runs 0, 1, 2, 3, 0.
     */
    private fun advanceIndicatorIndex() {
        indicationIndex++
        if (indicationIndex >= 4) {
            indicationIndex = 0
        }
    }

    /**
     * With no current user after completion, an error toast is shown. With a user and task.isSuccessful
     * true, the users/<uid> path is stored and sync is marked done, so checkGoalSync skips the
     * upload.
     */
    private fun observeAuthState() {
        // Signs in anonymously. The result is read from the shared FirebaseAuth instance rather
        // than from the task, so a user left from an earlier sign-in still counts as present.
        firebaseAuth.signInAnonymously().addOnCompleteListener { task ->
            val user = FirebaseAuth.getInstance().currentUser
            if (user == null) {
                Toast.makeText(this, getString(R.string.error_login), Toast.LENGTH_SHORT).show()
            } else { // User is signed in

                if (task.isSuccessful) {
                    val userByStorage = "users/${user.uid}"
                    SyncPrefs.setUserPath(applicationContext, userByStorage)
                    SyncPrefs.setSynced(applicationContext, true)
                }
            }
        }
    }

    /**
     * Shows the fragment in fragmentContainer, with fade animations from Lollipop on. The replace
     * is not added to the back stack. The flag 1 is POP_BACK_STACK_INCLUSIVE, so every back-stack
     * entry is popped. This is skipped once state is saved, because popping after that point
     * throws.
     */
    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
        if(!supportFragmentManager.isStateSaved)supportFragmentManager.popBackStack(null, 1)
    }
}
