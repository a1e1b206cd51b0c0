/*
 * Runs whole-app ad flows in a tall screen with native graphics and checks, through Screens'
 * opened and inStack lists, which screens opened and in what order, and which ones stay stacked;
 * ad screens appear there as AdActivity. Helpers sign a user in, store a 52-week goal, preload the
 * "goals" interstitial and search view trees for an AdView. The tests cover the splash,
 * interstitials around goal screens, the rewarded unlock, banners, the app-open ad on return and
 * the fallback between floors. stopApp clears MobileAds' no-fill set and stops Koin after each
 * test.
 */
package com.lanvato.fiftytwoweeks

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.InterstitialManager
import app.ads3.AdCacheManager
import app.goal3.GoalFirebase
import app.goal3.GoalRecurrenceType
import app.goals.firestore.GoalFirestoreService
import com.garbetec.irinterstitial.presentation.splash.SplashActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem

/** The ads MainApp registers, shown on the screens that ask for them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        // noFillAdUnitIds is shared static state, and clearing it keeps a no-fill entry from one
        // test from affecting the next.
        MobileAds.noFillAdUnitIds.clear()
        stopKoin()
    }

    /**
     * Opens MainActivity directly, without going through the launcher intent.
     */
    private fun home() = Screens(Intent(app, MainActivity::class.java)).settle()

    /** The app started from the launcher: the splash loads the ads, shows its own, then the home. */
    private fun fromLauncher() = Screens(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).settle()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The "goals" interstitial loaded, as a show that found none leaves it for the next. */
    private fun goalsInterstitialLoaded() {
        // Requests the high-floor load for the goals placement and drains the looper so the ad is
        // ready before the test acts.
        InterstitialManager("goals", app).requestHighFloor()
        idle()
    }

    /** A user with an account and a goal of 52 weeks, stored. */
    private fun registeredUserWithGoal(): GoalFirebase {
        // Anonymous sign-in gives a uid without any form, and the drain lets the task complete so
        // its result can be read.
        val signIn = FirebaseAuth.getInstance().signInAnonymously()
        idle()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("userReference", "users/${signIn.result.user!!.uid}").putBoolean("parsedToFirestore", true).commit()
        app.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).edit().putBoolean("user_registered", true).commit()
        // 1378.0 is 1 + 2 + … + 52, or 52 × 53 / 2, the total of a 52-week plan that saves one
        // unit more each week.
        val goal = GoalFirebase(id = "trip", name = "Trip", total = 1378.0, weeksRemaining = 52)
        val batch = FirebaseFirestore.getInstance().batch()
        GoalFirestoreService(app).saveItem(goal, batch)
        batch.commit()
        return goal
    }

    private fun detail(goal: GoalFirebase) = Intent(app, GoalDetailActivity::class.java).putExtra("goal_firebase", goal)

    /**
     * Searches depth-first and returns the first AdView found, counting the view itself, or null
     * when the tree has none.
     */
    private fun adViewIn(view: View): AdView? = when (view) {
        is AdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { adViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theSplashShowsTheLogoAndItsInterstitialThenTheHome() {
        // The lambda passed to this settle tests for SplashActivity, and the checks below look at
        // the splash before the full settle lets the flow go on.
        val screens = Screens(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).settle { it is SplashActivity }
        val screen = screens.front.window.decorView
        // The decor view is drawn into a bitmap and its centre pixel is compared with the centre
        // of the launcher icon, so the logo must be centred on the splash; native graphics mode is
        // what makes the drawing produce real pixels.
        val drawn = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val logo = BitmapFactory.decodeResource(app.resources, R.mipmap.ic_launcher)
        assertEquals(logo.getPixel(logo.width / 2, logo.height / 2), drawn.getPixel(drawn.width / 2, drawn.height / 2))

        screens.settle()

        // drop(1) leaves out the screen the launch intent itself opened, so what remains must be
        // the splash, its interstitial and then home.
        assertEquals(listOf(SplashActivity::class.java, AdActivity::class.java, MainActivity::class.java), screens.opened.drop(1))
        assertEquals(listOf(MainActivity::class.java), screens.inStack)
    }

    @Test
    fun theSecondGoalsSummaryLeavesAfterTheInterstitialAndUpFromTheDetailReturnsHomeWhichAsksForFeedback() {
        registeredUserWithGoal()
        // MAIN_PREF carries a second goal, Bike, with 10.0 to save, a start date, an hour, weekday
        // 2 and goal type 0, before the summary screen opens.
        app.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).edit()
            .putString("goal", "Bike").putString("value_to_save", "10.0").putString("when_start", "01/05/2026")
            .putString("hour", "9:30").putInt("week_day", 2).putInt("goal_type", 0).commit()
        val screens = fromLauncher()
            .start(Intent(app, ResumeActivityV2::class.java).putExtra("goalRecurrenceType", GoalRecurrenceType.WEEKLY))

        (screens.front as ResumeActivityV2).binding.resumeButtonSave.performClick()
        screens.settle()
        // After saving, the summary is gone and the stack holds home under the new goal's detail.
        assertEquals(listOf(MainActivity::class.java, GoalDetailActivity::class.java), screens.inStack)

        screens.front.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        screens.settle()
        assertEquals(listOf(MainActivity::class.java, FeedbackBottomSheetActivity::class.java), screens.inStack)
        // dropLast(1) sets the feedback sheet aside, and the three screens before it must be the
        // detail followed by two AdActivity openings.
        assertEquals(listOf(GoalDetailActivity::class.java, AdActivity::class.java, AdActivity::class.java), screens.opened.dropLast(1).takeLast(3))
    }

    @Test
    fun upFromTheDetailAReminderOpenedShowsTheHomeAfterTheInterstitial() {
        val goal = registeredUserWithGoal()
        // start_main goes on the detail intent the way a reminder opens it, with no home below.
        val screens = Screens(detail(goal).putExtra("start_main", true)).settle()
        // Loaded after the detail settles, so the up press finds the interstitial ready.
        goalsInterstitialLoaded()

        screens.front.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        screens.settle()

        // The detail opens first, then the ad, then home, which ends up alone in the stack.
        assertEquals(listOf(GoalDetailActivity::class.java, AdActivity::class.java, MainActivity::class.java), screens.opened)
        assertEquals(listOf(MainActivity::class.java), screens.inStack)
    }

    @Test
    fun theEditorsSaveReopensTheDetailWithTheNewNameAfterTheInterstitial() {
        val goal = registeredUserWithGoal()
        val screens = Screens(detail(goal)).settle()
        goalsInterstitialLoaded()
        screens.front.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_name))
        screens.settle()

        val editor = screens.front as EditGoalActivity
        editor.binding.goalNameInputText.setText("Bike")
        editor.binding.buttonNext.performClick()
        screens.settle()

        // The editor is followed by the ad and a new detail, whose title must show the edited
        // name.
        assertEquals(listOf(EditGoalActivity::class.java, AdActivity::class.java, GoalDetailActivity::class.java), screens.opened.takeLast(3))
        assertEquals("Bike", (screens.front as GoalDetailActivity).binding.titleGoal.text.toString())
    }

    @Test
    fun watchingTheRewardedAdUnlocksTheConstantProgression() {
        val screens = Screens(Intent(app, ProgressionTypeActivity::class.java).putExtra("goalRecurrenceType", GoalRecurrenceType.WEEKLY)).settle()
        val locked = screens.front as ProgressionTypeActivity
        // A tap on the paid option while it is locked must leave it unchecked and keep continue
        // disabled.
        locked.tapWhereDrawn(locked.binding.paidOption)
        idle()
        assertFalse(locked.binding.paidOption.isChecked)
        assertFalse(locked.binding.continueButton.isEnabled)

        // After the rewarded ad is watched and the flow settles, the last screen opened must be
        // the ad's AdActivity.
        locked.binding.watchAdButton.performClick()
        screens.settle()

        val step = screens.front as ProgressionTypeActivity
        assertTrue(step.binding.paidOption.isChecked)
        assertEquals(AdActivity::class.java, screens.opened.last())
        // The loading dialog must be gone once the ad has shown.
        assertNull(step.supportFragmentManager.findFragmentByTag("loading ad dialog"))
        // goal_type 1 in MAIN_PREF records the unlocked progression; -1 would be returned if the
        // key were missing.
        assertEquals(1, app.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).getInt("goal_type", -1))
        assertTrue(step.binding.continueButton.isEnabled)
    }

    @Test
    fun theHomeAndTheDetailShowTheirBanners() {
        val goal = registeredUserWithGoal()
        val screens = home()

        val rows = screens.front.findViewById<RecyclerView>(R.id.rvGoals)
        // Position 1 of the goals list holds the inline ad row, whose unit must be the home inline
        // unit.
        assertEquals(app.getString(R.string.ad_unit_home_inline), adViewIn(rows.findViewHolderForAdapterPosition(1)!!.itemView)?.adUnitId)
        screens.start(detail(goal)).settle()
        // The detail's bannerAd container must hold the sample banner unit.
        assertEquals(app.getString(R.string.ad_unit_sample_banner), adViewIn(screens.front.findViewById(R.id.bannerAd))?.adUnitId)
    }

    @Test
    fun comingBackToTheAppShowsTheAppOpenAdEachTime() {
        val screens = fromLauncher()
        repeat(2) {
            // shown is the count before this round, so drop(shown) keeps only the screens opened
            // on this return.
            val shown = screens.opened.size
            // Each of the two rounds must open exactly one AdActivity and leave home alone in the
            // stack.
            screens.leaveAndReturn().settle()

            assertEquals(listOf(AdActivity::class.java), screens.opened.drop(shown))
            assertEquals(listOf(MainActivity::class.java), screens.inStack)
        }
    }

    @Test
    fun aHighFloorWithoutFillLeavesTheMidFloorsInterstitialToShow() {
        val goal = registeredUserWithGoal()
        val unit = app.getString(R.string.ad_unit_sample_interstitial)
        // The high floor's request gets no fill; by the mid floor's, the unit fills again.
        MobileAds.noFillAdUnitIds += unit
        InterstitialManager("goals", app).requestHighFloor()
        MobileAds.noFillAdUnitIds -= unit
        val screens = Screens(detail(goal)).settle()
        val goals = AdCacheManager.fullScreenAds.getValue("goals")
        assertNull(goals.highFloorLoader.ad)
        assertNotNull(goals.midFloorLoader.ad)

        screens.front.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        screens.settle()

        assertEquals(listOf(GoalDetailActivity::class.java, AdActivity::class.java), screens.opened)
        // Showing the ad uses up the mid-floor ad, so its loader is empty afterwards.
        assertNull(goals.midFloorLoader.ad)
        // Up from this detail opens no home, so once the ad closes none of the app's screens
        // remain in the stack.
        assertTrue(screens.inStack.isEmpty())
    }
}
