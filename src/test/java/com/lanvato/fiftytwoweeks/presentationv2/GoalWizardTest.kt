/*
 * Drives the first screens of the goal wizard under Robolectric and checks where each choice
 * leads. The weekly option goes straight to the goal-name step. The monthly option first shows a
 * dialog, survives a recreate, and then leads to SecondAdActivity. That screen forwards to the
 * monthly goal step. Each test starts a fresh Koin container with dataModule and
 * WizardModule.module so the screens can resolve their dependencies, and stops it afterwards.
 * Draft values are written to, and read from, the same "MAIN_PREF" preferences that the screens
 * use.
 */
package com.lanvato.fiftytwoweeks.presentationv2

import android.os.Looper
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentationv2.goal.GoalActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import com.lanvato.fiftytwoweeks.presentationv2.secondad.activity.SecondAdActivity
import com.lanvato.fiftytwoweeks.presentationv2.stepzero.StepZeroActivity
import app.di3.dataModule
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoalWizardTest {

    @Before
    fun startKoin() {
        // Stopping first means a container left running by another test class cannot make
        // startKoin fail with an already-started error.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataModule, WizardModule.module)
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so every access asks the current test's application; mode 0 is MODE_PRIVATE.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("MAIN_PREF", 0)

    @Test
    fun weeklyChallengeOpensTheGoalNameStep() {
        val activity = Robolectric.buildActivity(StepZeroActivity::class.java).setup().get()

        // Both options reuse the id optionButton for their inner view, so the lookup is scoped to
        // the weeklyOption view first.
        activity.findViewById<android.view.View>(R.id.weeklyOption).findViewById<android.view.View>(R.id.optionButton).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GoalActivityV2::class.java.name, next.component?.className)
        assertEquals(GoalRecurrenceType.WEEKLY, next.getSerializableExtra("goalRecurrenceType"))
        // Step zero finishes itself once the next step is started.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun monthlyChallengeOnlineAsksToWatchAnAdFirstAlsoAfterARotation() {
        // Gives the active network the internet capability, so the monthly choice sees the device
        // as online.
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val controller = Robolectric.buildActivity(StepZeroActivity::class.java).setup()
        val activity = controller.get()

        activity.findViewById<android.view.View>(R.id.monthlyOption).findViewById<android.view.View>(R.id.optionButton).performClick()
        // Runs the posted fragment transaction, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("StepZeroDialog") != null)
        // No screen is started yet; the monthly path waits for the dialog's answer.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Recreating stands in for a rotation. The fragment manager must restore the dialog under
        // the same tag, and its positive button must still lead on from the new activity instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("StepZeroDialog") as androidx.fragment.app.DialogFragment
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads from controller.get(), which is now the recreated instance, not the destroyed one.
        assertEquals(SecondAdActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun rewardEarnedOnStepZeroOpensTheSecondAd() {
        val activity = Robolectric.buildActivity(StepZeroActivity::class.java).setup().get()

        // Calling showRewardedAd directly is enough to start SecondAdActivity, with no click or
        // dialog.
        activity.showRewardedAd()

        assertEquals(SecondAdActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun secondAdRewardOpensTheMonthlyGoalWithItsAnimation() {
        // Only setting the screen up starts the monthly goal step, with no user action.
        val activity = Robolectric.buildActivity(SecondAdActivity::class.java).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GoalActivityV2::class.java.name, next.component?.className)
        assertEquals(GoalRecurrenceType.MONTHLY, next.getSerializableExtra("goalRecurrenceType"))
        assertTrue(next.getBooleanExtra("showAnimation", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goalNameIsKeptAndTheProgressionTypeOpens() {
        // Builds the intent with the screen's own factory, so the extras match what the screen
        // reads.
        val intent = GoalActivityV2.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), GoalRecurrenceType.WEEKLY)
        val activity = Robolectric.buildActivity(GoalActivityV2::class.java, intent).setup().get()
        val next = activity.findViewById<android.view.View>(R.id.buttonNext)
        // Next stays disabled while the name field is empty.
        assertFalse(next.isEnabled)

        activity.findViewById<EditText>(R.id.goalNameInputText).setText("Trip")
        // Lets the text-change handling reach the button before its state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Next stores the typed name under "goal" before opening the progression step.
        assertEquals("Trip", prefs.getString("goal", null))
        assertEquals(ProgressionTypeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theKeptNameIsShownWhenTheStepOpensAgain() {
        // commit writes synchronously, so the draft is in place before the activity reads it.
        prefs.edit().putString("goal", "Trip").commit()
        val intent = GoalActivityV2.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), GoalRecurrenceType.WEEKLY)
        val activity = Robolectric.buildActivity(GoalActivityV2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Trip", activity.findViewById<EditText>(R.id.goalNameInputText).text.toString())
        // A restored name counts as input, so Next is enabled without typing.
        assertTrue(activity.findViewById<android.view.View>(R.id.buttonNext).isEnabled)
    }

    @Test
    fun closingTheWizardAndLeavingDropsTheDraft() {
        prefs.edit().putString("goal", "Trip").commit()
        // The goals screen shows after the "goals" interstitial, of which none is loaded.
        app.ads3.AdCacheManager.createAd(
            RuntimeEnvironment.getApplication(), adconfig.AdType.Interstitial, "goals",
            adconfig.AdStrategy.Standard.Extended("no-floor", "mid-floor", "high-floor"), com.garbetec.irinterstitial.commons.IRAdsException::class
        )
        val intent = GoalActivityV2.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), GoalRecurrenceType.WEEKLY)
        val activity = Robolectric.buildActivity(GoalActivityV2::class.java, intent).setup().get()

        // The home item stands for the toolbar's up arrow. The screen answers with a bottom sheet
        // tagged "dialog" instead of leaving.
        activity.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog")!!
        sheet.requireView().findViewById<android.view.View>(R.id.bottomSheetLanvatoButtonLanvato).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The draft is overwritten with an empty string rather than removed, so the null default
        // is not returned.
        assertEquals("", prefs.getString("goal", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDraftWithTheConstantOptionReopensWithItUnlockedAndChosen() {
        // A stored goal_type of 1 must reopen with paidOption both enabled and checked. Continue
        // must be enabled because a choice already exists.
        prefs.edit().putInt("goal_type", 1).commit()
        // Built by hand with the same "goalRecurrenceType" key that the other steps pass along.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ProgressionTypeActivity::class.java)
            .putExtra("goalRecurrenceType", GoalRecurrenceType.WEEKLY)
        val activity = Robolectric.buildActivity(ProgressionTypeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val constant = activity.findViewById<android.widget.RadioButton>(R.id.paidOption)
        assertTrue(constant.isEnabled && constant.isChecked)
        assertTrue(activity.findViewById<android.view.View>(R.id.continueButton).isEnabled)
    }
}
