/*
 * Moves goals from an anonymous user into an email account through the login screen. Setup creates
 * the account, signs out, signs in anonymously and writes one goal with one paid week under that
 * anonymous user's path. The test then points userReference at that path and signs in through the
 * more-options flow. It taps "Yes" on the question dialog as early as possible, then checks that
 * userReference now names the account, that the goal and its week exist under the account, and
 * that MainActivity opened.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.goal3.GoalFirebase
import app.goal3.WeekGoal
import app.weekgoal.WeekGoalMapper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.R
import goals2.GoalMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginActivityTest {

    /**
     * FirebaseAuth and FirebaseFirestore are process-wide instances, so state left by earlier
     * steps in this test carries into later ones.
     */
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()

    @Test
    fun theGoalsMadeAnonymouslyAreCopiedIntoTheAccountWithTheirWeeks() {
        auth.signOut()
        // The account must exist before the anonymous session, because the email sign-in later in
        // the test logs into it.
        auth.createUserWithEmailAndPassword("keeper@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        auth.signOut()
        auth.signInAnonymously()
        shadowOf(Looper.getMainLooper()).idle()
        // This is captured while the anonymous user is current. After the email sign-in,
        // currentUser gives a different uid, which is the one used for the account path.
        val anonymous = "users/" + auth.currentUser!!.uid
        firestore.collection("$anonymous/goals").document("g1")
            .set(GoalMapperImpl().toMap(GoalFirebase(id = "g1", name = "Trip", hourReminder = "09:00")))
        firestore.collection("$anonymous/goals/g1/weekGoals").document("w1")
            .set(WeekGoalMapper().toMap(WeekGoal(id = "w1", week = 1, value = 10.0, paid = true)))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Written after setup(). The final assertion expects the sign-in to overwrite this with
        // the account's path.
        PreferenceManager.getDefaultSharedPreferences(login).edit().putString("userReference", anonymous).commit()
        // Each click idles the main looper afterwards, so the options opened by one click exist
        // before the next findViewById.
        val click = { id: Int -> login.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.registerButtonMoreOptions)
        click(R.id.firstOptionButton)
        login.findViewById<EditText>(R.id.signInEmailInput).setText("keeper@example.com")
        login.findViewById<EditText>(R.id.signInPasswordInput).setText("secret1")
        // "Yes" is tapped as soon as the question shows, before the goal queries have answered.
        login.findViewById<View>(R.id.signInButton).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs queued tasks one at a time and stops at the first AlertDialog. Any tasks still
        // queued behind it are left unrun. If the queue empties with no AlertDialog shown, the
        // cast on the next line throws.
        while (ShadowDialog.getLatestDialog() !is AlertDialog && !looper.isIdle) looper.runOneTask()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the copy, the preference update and the navigation to MainActivity finish once
        // "Yes" has been chosen.
        shadowOf(Looper.getMainLooper()).idle()

        val account = "users/" + auth.currentUser!!.uid
        assertEquals(account, PreferenceManager.getDefaultSharedPreferences(login).getString("userReference", null))
        // result is read straight after get(). This only works if the task is already complete
        // here, because reading getResult of an unfinished Task throws.
        assertEquals("Trip", firestore.collection("$account/goals").document("g1").get().result.getString("name"))
        assertEquals(true, firestore.collection("$account/goals/g1/weekGoals").document("w1").get().result.get("paid"))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
