/*
 * Tests the goal detail screen against goals written straight to Firestore under user u1.
 * storeGoal sets userReference, saves the goal in a batch and writes its weeks. open starts the
 * screen with the goal as an extra and keeps the controller so a test can recreate the activity.
 * After tapping a week row, the tests check the stored paid flag, valueSaved, weeksRemaining and
 * goalCompleted. They also check the finished bottom sheet, which must survive a recreate, start
 * GoalActivity from New goal, and share the goal's total.
 */
package com.lanvato.fiftytwoweeks.presentation.views.goaldetail

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.GoalFinishedBottomSheet
import app.goaldetail.NotificationsContinueAction
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.goals.firestore.GoalFirestoreService
import app.goals.firestore.WeekGoalService
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.tapWhereDrawn
import com.lanvato.fiftytwoweeks.presentation.views.GoalActivity
import com.lanvato.fiftytwoweeks.presentation.views.ShareGoalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

// Tall enough for the weeks above the detail's banner.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class GoalDetailActivityTest {
    /**
     * The tests call setup() without replacing the application, so the app's own application class
     * runs for each test.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() = stopKoin()

    /**
     * Runs the main looper through 500 ms of simulated time, so work delayed by up to half a
     * second also completes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** A weekly goal of the user "u1" stored with the given weeks, none paid, 10 each. */
    private fun storeGoal(id: String, weeks: IntRange, weeksRemaining: Int): GoalFirebase {
        // The services build their paths from this value, which is why stored() reads under
        // "u1/goals".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userReference", "u1").commit()
        // The total of 13780.0 is what the share test later expects, which shows that sharing uses
        // the goal's total and not the 10 saved from one week.
        val goal = GoalFirebase(id = id, name = "Bike", total = 13780.0, weeksRemaining = weeksRemaining)
        val batch = FirebaseFirestore.getInstance().batch()
        GoalFirestoreService(context).saveItem(goal, batch)
        batch.commit()
        val weekService = WeekGoalService(context, id)
        // Week ids follow the "w<week>" pattern, for example w52 for week 52, which the stored()
        // lookups depend on.
        for (week in weeks) weekService.saveWeekGoal(WeekGoal(id = "w$week", week = week, value = 10.0, paid = false))
        return goal
    }

    /**
     * Kept in a field so a test can call recreate() and then reach the new activity through
     * controller.get().
     */
    private lateinit var controller: ActivityController<GoalDetailActivity>

    private fun open(goal: GoalFirebase): GoalDetailActivity {
        val intent = Intent(context, GoalDetailActivity::class.java).putExtra("goal_firebase", goal)
        controller = Robolectric.buildActivity(GoalDetailActivity::class.java, intent).setup()
        idle()
        return controller.get()
    }

    /**
     * result is read straight after get(), which relies on the Firestore task already being
     * complete. Reading an unfinished Task's result throws.
     */
    private fun stored(path: String, id: String) = FirebaseFirestore.getInstance().collection(path).document(id).get().result

    @Test
    fun showsTheStoredWeeksAndATapMarksTheWeekPaid() {
        val activity = open(storeGoal("detail1", 1..3, 52))
        val recycler = activity.findViewById<RecyclerView>(R.id.mainRvGoalDetails)
        // Three rows, one for each stored week from 1 to 3.
        assertEquals(3, recycler.adapter!!.itemCount)
        assertEquals("Bike", activity.findViewById<TextView>(R.id.titleGoal).text.toString())

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        assertEquals(true, stored("u1/goals/detail1/weekGoals", "w1").getBoolean("paid"))
        val goal = stored("u1/goals", "detail1")
        // One paid week of 10 gives valueSaved 10.0, and weeksRemaining drops from 52 to 51.
        assertEquals(10.0, goal.getDouble("valueSaved")!!, 0.0)
        assertEquals(51L, goal.getLong("weeksRemaining"))
    }

    @Test
    fun payingTheLastWeekShowsTheFinishedSheetWhoseNewGoalStartsTheFirstWizard() {
        // With this flag false, New goal must open GoalActivity, which the assertion below checks.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("goal_creation_flow_refactored_enabled" to false))
        // The only week is 52 and one week remains. Paying it brings the remaining weeks to 0,
        // which must mark the goal completed and show the sheet.
        val activity = open(storeGoal("detail2", 52..52, 1))

        activity.findViewById<RecyclerView>(R.id.mainRvGoalDetails).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        assertNotNull(stored("u1/goals", "detail2").get("goalCompleted"))
        val sheet = activity.supportFragmentManager.findFragmentByTag("GoalFinishedDialog") as GoalFinishedBottomSheet
        sheet.requireView().findViewById<android.view.View>(R.id.btNewGoal).performClick()
        idle()

        assertEquals(GoalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The sheet may still be mid-removal when this is checked, so either state counts as
        // dismissed.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun theFinishedSheetComesBackAfterARotationAndSharesTheGoalsTotal() {
        val activity = open(storeGoal("detail4", 52..52, 1))
        activity.findViewById<RecyclerView>(R.id.mainRvGoalDetails).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        // recreate() builds a new activity instance. The sheet is looked up again on that instance
        // to show it was restored with the activity.
        controller.recreate()
        idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("GoalFinishedDialog") as GoalFinishedBottomSheet
        sheet.requireView().findViewById<View>(R.id.btShare).performClick()

        val share = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ShareGoalActivity::class.java.name, share.component!!.className)
        // 13780.0 is the goal's stored total, not the 10 paid for the single week.
        assertEquals(13780.0, share.getDoubleExtra("value", 0.0), 0.0)
    }

    @Test
    fun payingWeek52WhileOtherWeeksRemainDoesNotFinishTheGoal() {
        // Weeks 51 and 52 with 52 remaining: row 1 is week 52. Paying it leaves 51 weeks, so the
        // goal must not be completed.
        val activity = open(storeGoal("detail4", 51..52, 52))

        activity.findViewById<RecyclerView>(R.id.mainRvGoalDetails).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals(true, stored("u1/goals/detail4/weekGoals", "w52").getBoolean("paid"))
        assertNull(stored("u1/goals", "detail4").get("goalCompleted"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("GoalFinishedDialog"))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun continueClosesTheNotificationsDialogAndAFingerTapThenReachesTheSecondWeek() {
        // Turning off notifications makes the screen show its notifications dialog on top of the
        // weeks.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = open(storeGoal("detail3", 1..3, 52))
        val dialog = activity.findViewById<View>(R.id.dialogContent)
        assertTrue(dialog.isShown)

        // The continue action is called directly rather than clicked. The idle after it lets the
        // dialog close before the tap.
        NotificationsContinueAction(activity)()
        idle()
        assertFalse(dialog.isShown)

        // Down and up where the second week's row is drawn, as the screen hands them on.
        activity.tapWhereDrawn(activity.findViewById<RecyclerView>(R.id.mainRvGoalDetails).findViewHolderForAdapterPosition(1)!!.itemView)
        idle()

        // Only week 2 being stored as paid shows that the tap reached its row and not the dialog
        // that covered it.
        assertEquals(true, stored("u1/goals/detail3/weekGoals", "w2").getBoolean("paid"))
    }
}
