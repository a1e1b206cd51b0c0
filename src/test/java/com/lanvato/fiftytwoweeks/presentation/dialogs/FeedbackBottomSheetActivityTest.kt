/*
 * Runs the feedback bottom sheet on its own. A thumbs-down is counted in the sheet's counter
 * store, and closing hands back an OK result with the rating. A thumbs-up with written reviews
 * switched on in remote config expands the second sheet.
 */
package com.lanvato.fiftytwoweeks.presentation.dialogs

import android.app.Activity
import android.os.Looper
import android.view.View
import app.goal3.Feedback
import app.remoteconfig.RemoteConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.preferences.feedback.CounterStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * With a plain Application the app starts no Koin, so each test starts its own with just the
 * Firebase services this sheet is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackBottomSheetActivityTest {

    @Before
    fun startServices() {
        // Stopped first in case an earlier test left Koin running, since starting it twice fails.
        stopKoin()
        val context = RuntimeEnvironment.getApplication()
        // The default Firebase app must exist before the getInstance calls in the module run.
        com.google.firebase.FirebaseApp.initializeApp(context)
        startKoin {
            androidContext(context)
            modules(module {
                single { FirebaseFirestore.getInstance() }
                single { RemoteConfig.getInstance() }
                single { FirebaseAnalytics.getInstance(context) }
            })
        }
    }

    @After
    fun stopServices() = stopKoin()

    @Test
    fun aDislikeCountsForTheHomeAndClosingReturnsTheRating() {
        val activity = Robolectric.buildActivity(FeedbackBottomSheetActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.feedbackSheetThumbsDown).performClick()
        // Lets the work the click posts to the main looper run before the counter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, CounterStore(activity).getInt("negative_feedback_count", 0))
        assertTrue(CounterStore(activity).getBoolean("feedback_send", false))

        // Close ends the sheet with RESULT_OK and the chosen Feedback; a dislike carries rate 1.
        activity.findViewById<View>(R.id.feedbackSheetClose).performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, (result.getSerializableExtra("feedback") as Feedback).rate)
    }

    @Test
    fun aLikeWithWrittenReviewsOnOpensTheCommentSheet() {
        // The default is set before the sheet is built, so it already holds when the thumbs-up is
        // handled.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf("written_review_enabled_positive" to true))
        val activity = Robolectric.buildActivity(FeedbackBottomSheetActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.feedbackSheetThumbsUp).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // binding.feedbackSheet2 is the comment sheet, and its behaviour reaching the expanded
        // state shows it opened.
        val comment = com.google.android.material.bottomsheet.BottomSheetBehavior.from(activity.binding.feedbackSheet2)
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, comment.state)
    }
}
