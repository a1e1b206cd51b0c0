/*
 * Drives the home screen under the app's own start. It lists a signed-in user's Firestore goals
 * and opens a tapped one, and starts the new-goal, premium and more-options screens. In Portuguese
 * its bottom bar switches to a learn page that loads the blog. It asks for notifications only
 * while they are off, through a dialog or a composed prompt. With the newsletter on, it offers a
 * sheet that opens the newsletter page.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.goal3.GoalFirebase
import app.goals.firestore.GoalFirestoreService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.Screens
import com.lanvato.fiftytwoweeks.tapAt
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.StepZeroActivity
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun stopApp() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the home through resume and runs what it posted, so work that finishes on the main
     * looper is done before the test reads the screen.
     */
    private fun startHome(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return home
    }

    @Test
    fun listsTheSignedInUsersGoalsAndOpensTheTappedOne() {
        val app = RuntimeEnvironment.getApplication()
        // Anonymous sign-in gives a uid, and after idling its task holds the result.
        val signIn = FirebaseAuth.getInstance().signInAnonymously()
        idle()
        val uid = signIn.result.user!!.uid
        // userReference names the signed-in user's path, users/ and the uid; both flags are in
        // place before the home starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("userReference", "users/$uid").putBoolean("parsedToFirestore", true).apply()
        val batch = FirebaseFirestore.getInstance().batch()
        // The goal is queued in a batch and is only written on commit.
        GoalFirestoreService(app).saveItem(GoalFirebase(name = "Trip", total = 1378.0, weeksRemaining = 40), batch)
        batch.commit()

        val home = startHome()
        val list = home.findViewById<RecyclerView>(R.id.rvGoals)
        // The list has no size until it is measured and laid out, and without that position 0 has
        // no view holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.contentViewList).visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GoalDetailActivity::class.java.name, opened.component?.className)
        // The tapped goal goes on as the goal_firebase parcelable.
        assertEquals("Trip", opened.getParcelableExtra<GoalFirebase>("goal_firebase")?.name)
    }

    // The finances shell keeps its bottom bar items only for Portuguese.
    @Test
    @Config(qualifiers = "pt-rBR")
    fun addButtonStartsTheNewGoalFlowAndTheBottomBarSwitchesToLearnWhichOpensTheBlog() {
        // The active network reports Wi-Fi before the home starts.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val home = startHome()

        // Each nextStartedActivity call takes one started intent off the queue, so each click is
        // checked against the screen it alone started.
        home.findViewById<View>(R.id.financesMainAddButton).performClick()
        assertEquals(StepZeroActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        home.findViewById<View>(R.id.mainPremium).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        home.findViewById<View>(R.id.mainMoreOptions).performClick()
        assertEquals(MoreOptionsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Picking learn in the bottom bar moves the pager to page 1, where the web view loads the
        // blog page.
        home.findViewById<BottomNavigationView>(R.id.financesMainBottomNav).selectedItemId = R.id.financesActionLearn
        assertEquals(1, home.findViewById<ViewPager>(R.id.financesMainViewPager).currentItem)
        val learn = shadowOf(home.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(learn, learn.startsWith("https://blog.example/"))
    }

    @Test
    fun theGoalListAsksToEnableNotificationsOnlyWhileTheyAreOff() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Notifications are on by default here, so the prompt's container stays gone; a second
        // home built after turning them off shows it.
        assertEquals(View.GONE, startHome().findViewById<View>(R.id.notificationDialogContainer).visibility)

        shadowOf(notifications).setNotificationsEnabled(false)
        assertEquals(View.VISIBLE, startHome().findViewById<View>(R.id.notificationDialogContainer).visibility)
    }

    @Test
    fun theGoalListComesBackAfterARotationWithoutThePrompt() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()

        // recreate goes through destroy and create as a rotation does, and the container must stay
        // gone afterwards.
        home.recreate()
        idle()

        assertEquals(View.GONE, home.get().findViewById<View>(R.id.notificationDialogContainer).visibility)
    }

    @Test
    fun fromTheLauncherWithNotificationsOffTheHomeAsksToTurnThemOnAndContinueOpensTheirSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // From the launcher intent, settle runs each started screen until the home waits for the
        // user.
        val home = Screens(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).settle().front as MainActivity

        val dialog = home.supportFragmentManager.findFragmentByTag("notificationsDialog") as DialogFragment
        // Continue opens the system's notification settings for this package and dismisses the
        // dialog.
        dialog.requireView().findViewById<View>(R.id.notificationsDialogContinue).performClick()
        idle()

        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertNull(home.supportFragmentManager.findFragmentByTag("notificationsDialog"))
    }

    @Test
    fun fromTheLauncherTheGoalListsPromptAsksForNotificationsOnContinueAndNotNowClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val home = Screens(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).settle().front as MainActivity
        // The composed prompt sits in dialogContent, and tapComposed finds its buttons by their
        // labels.
        val prompt = home.findViewById<ComposeView>(R.id.dialogContent)

        home.tapComposed(prompt, app.getString(R.string.notifications_dialog_continue))
        // Continue asks for POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())

        home.tapComposed(prompt, app.getString(R.string.notifications_dialog_not_now))
        assertEquals(View.GONE, home.findViewById<View>(R.id.notificationDialogContainer).visibility)
    }

    /** Taps the middle of the clickable node that [label] names in [view]'s composition. */
    private fun MainActivity.tapComposed(view: ComposeView, label: String) {
        // Searches depth first: a node is returned when one of its texts equals label and it has a
        // click action; otherwise its children are tried in order.
        fun SemanticsNode.find(): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                SemanticsActions.OnClick in config) this else children.firstNotNullOfOrNull { it.find() }
        // The ComposeView's first child is the composition's root. The merged root node is
        // searched, so a button's label text sits on the clickable node itself.
        val node = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.find()!!
        // The tap goes to the middle of the node's window bounds and through the window's touch
        // dispatch, as a finger's would.
        val at = node.boundsInWindow.center
        tapAt(at.x, at.y)
        idle()
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    fun theNewsletterSheetsSignUpOpensTheNewsletterPageWithItsAddress() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE)
        // With these two MAIN_PREF flags set and show_newsletter on by default, the home offers
        // the newsletter sheet under the tag dialog.
        prefs.edit().putBoolean("user_registered", true).putBoolean("reminder_showed", true).commit()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("show_newsletter" to true))
        val screens = Screens(Intent(app, MainActivity::class.java)).settle()

        val sheet = (screens.front as MainActivity).supportFragmentManager.findFragmentByTag("dialog")!!
        sheet.requireView().findViewById<View>(R.id.bottomSheetLanvatoButtonLanvato).performClick()
        // Settles again so the screen the sign-up started comes to the front.
        screens.settle()

        assertEquals(NewsletterSubscriptionActivity::class.java, screens.front.javaClass)
        // The page arrives with its address as the link extra, and newsletter_creation is recorded
        // as true.
        assertEquals("https://blog.example/newsletter-form/", screens.front.intent.getStringExtra("link"))
        assertTrue(prefs.getBoolean("newsletter_creation", false))
    }
}
