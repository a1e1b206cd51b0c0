/*
 * Opens the goal editor on a goal passed in its intent. Checks that edits reach the goal's
 * Firestore document, and that a blank name keeps the save button off.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import app.goal3.GoalFirebase
import com.google.firebase.firestore.FirebaseFirestore
import goals2.GoalMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EditGoalActivityTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * The goal travels as the goal_firebase extra. Idling after setup lets the editor fill its
     * fields before the test reads them.
     */
    private fun openEditor(goal: GoalFirebase): EditGoalActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, EditGoalActivity::class.java).putExtra("goal_firebase", goal)
        val activity = Robolectric.buildActivity(EditGoalActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aNewNameAndHourAreSavedAndTheEditorCloses() {
        val context = RuntimeEnvironment.getApplication()
        // The editor writes under the document path in userReference, so the seeded document lives
        // in that path's goals collection.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userReference", "users/editor").commit()
        val goal = GoalFirebase(id = "g1", name = "Trip", weekDay = Calendar.MONDAY, hourReminder = "09:00")
        val goalDoc = FirebaseFirestore.getInstance().collection("users/editor/goals").document("g1")
        goalDoc.set(GoalMapperImpl().toMap(goal))
        val activity = openEditor(goal)
        assertEquals("Trip", activity.binding.goalNameInputText.text.toString())

        activity.binding.goalNameInputText.setText("Bike")
        // Called as the time picker would call it; hour 7 and minute 5 are stored zero-padded as
        // 07:05.
        activity.onTimeSet(null, 7, 5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.hasUnsavedChanges)
        activity.binding.buttonNext.performClick()
        // Idling lets the Firestore write finish before the document is read back.
        shadowOf(Looper.getMainLooper()).idle()

        val saved = goalDoc.get().result
        assertEquals("Bike", saved.getString("name"))
        assertEquals("07:05", saved.getString("hourReminder"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlankNameCannotBeSaved() {
        val activity = openEditor(GoalFirebase(id = "g2", name = "Trip", weekDay = Calendar.MONDAY, hourReminder = "09:00"))

        // A name of only spaces counts as blank.
        activity.binding.goalNameInputText.setText("  ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(activity.binding.buttonNext.isEnabled)
    }
}
