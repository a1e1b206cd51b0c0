/*
 * Exercises the older screens against the local database. Goals and their 52 deposit rows are
 * inserted through GoalRepository and DepositRepository, both built over
 * ContextSingleton.getInstance(context). MainActivity, GoalDetailActivity and
 * TableGoalDetailsActivity are then driven to check listing, ticking a week, deleting a goal and
 * the rate dialog. The delete test uses Screens to start activities in sequence, settle them, and
 * read the one in front and the classes in its stack.
 */
package com.lanvato.fiftytwoweeks.views

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import app.database.ContextSingleton
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.Screens
import com.lanvato.fiftytwoweeks.data.local.query.FindAll
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.database.query.TotalDepositedQuery
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository
import com.lanvato.fiftytwoweeks.database.repository.GoalRepository
import com.lanvato.fiftytwoweeks.model.Deposit
import com.lanvato.fiftytwoweeks.model.Goal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Gen0ScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val goals = GoalRepository(ContextSingleton.getInstance(context))
    private val deposits = DepositRepository(ContextSingleton.getInstance(context))

    /** A goal of 10 a week with its 52 weeks, none deposited; returns its id. */
    private fun seedGoal(name: String): Int {
        // A totalValue of 13780.0 matches 10 × (1 + ... + 52) for a first week of 10.
        goals.insert(Goal().apply { this.name = name; initialValue = "10"; totalValue = "13780.0"; startDate = "01/01/2024"; status = 1 })
        // Reads back the id the insert assigned, taking the last one in the goals table.
        val id = goals.findLastId(TableQuery("goals"))
        for (week in 1..52) {
            // Week n holds n × 10, so week 3 is 30.0; status 0 marks it as not deposited.
            deposits.insert(Deposit().apply { goalId = id; this.week = week; date = "01/01/2024"; value = (week * 10.0).toString(); status = 0 })
        }
        return id
    }

    /**
     * Runs main-looper work that falls due within 200 ms, not only what is already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun homeListsTheStoredGoalsAndATapOpensTheGoal() {
        val id = seedGoal("Bike")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val recycler = activity.findViewById<RecyclerView>(R.id.goals_recycler)
        // The new goal may not be first; scrolling to it makes the recycler bind its holder.
        val last = recycler.adapter!!.itemCount - 1
        recycler.scrollToPosition(last)
        idle()
        val card = recycler.findViewHolderForAdapterPosition(last)!!.itemView
        assertTrue(card.background is android.graphics.drawable.LayerDrawable)
        card.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GoalDetailActivity::class.java.name, started.component!!.className)
        // The goal's id travels under "goal_id".
        assertEquals(id, started.getIntExtra("goal_id", 0))
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun tickingAWeekStoresTheDepositAndCongratulates() {
        val id = seedGoal("Trip")
        val intent = Intent(context, GoalDetailActivity::class.java).putExtra("goal_id", id)
        val activity = Robolectric.buildActivity(GoalDetailActivity::class.java, intent).setup().get()
        idle()
        val recycler = activity.findViewById<RecyclerView>(R.id.main_rv_goal_details)
        // Position 2 holds week 3, as the checks on week 3 below show.
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<CheckBox>(R.id.item_deposit_check).performClick()

        assertEquals(1, deposits.queryCount(TotalDepositedQuery(id)))
        assertEquals(1, deposits.findByGoalAndWeek(id, 3).status)
        val title = activity.findViewById<CollapsingToolbarLayout>(R.id.main_collapsing).title.toString()
        // The title starts with the deposited sum, here week 3's 3 × 10.
        assertTrue(title, title.startsWith("$ 30.00"))
        assertNotNull(ShadowDialog.getLatestDialog())

        shadowOf(activity).clickMenuItem(R.id.menu_info)
        // Opens the table screen with the intent the info menu produced.
        val table = Robolectric.buildActivity(TableGoalDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        // One row per week.
        assertEquals(52, table.findViewById<RecyclerView>(R.id.table_recycler).adapter!!.itemCount)
    }

    @Test
    fun deletingTheGoalRemovesItsWeeksAndBackListsOnlyTheGoalsLeft() {
        val kept = seedGoal("Bike")
        val id = seedGoal("Sofa")
        // MainActivity first, then the goal's detail on top of it.
        val screens = Screens(Intent(context, MainActivity::class.java)).settle()
            .start(Intent(context, GoalDetailActivity::class.java).putExtra("goal_id", id)).settle()
        shadowOf(screens.front).clickMenuItem(R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        screens.settle()

        assertEquals(null, goals.findById(id))
        assertEquals(null, deposits.findByGoalAndWeek(id, 1))
        // After the delete, the stack holds two MainActivity instances and no detail screen.
        assertEquals(listOf(MainActivity::class.java, MainActivity::class.java), screens.inStack)
        screens.front.onBackPressed()
        screens.settle()

        val recycler = screens.front.findViewById<RecyclerView>(R.id.goals_recycler)
        // The list shows exactly the goals still stored.
        assertEquals(goals.list(FindAll("goals")).size, recycler.adapter!!.itemCount)
        val last = recycler.adapter!!.itemCount - 1
        recycler.scrollToPosition(last)
        idle()
        recycler.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        screens.settle()
        // The one goal left opens with its own id.
        assertEquals(kept, screens.front.intent.getIntExtra("goal_id", 0))
    }

    @Test
    fun rateDialogWithOptOutComesADayLaterAfterTwoNotNows() {
        context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).edit()
            .putLong("rateTime", System.currentTimeMillis() - 2 * 86_400_000L)
            .putInt("rateLaterCount", 2).putBoolean("rateEnabled", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.checkbox).visibility)
    }
}
