/*
 * Runs a feedback flow built from three bottom sheets. The thumbs sheet opens expanded, and the
 * comment sheet and the negative sheet start hidden. Listener and callback objects get this
 * activity and the sheet behaviors, and move between sheets through scheduleSheetTransitions and
 * submitFeedback. The shared feedback, submitted and rated fields decide what finish() returns: a
 * rate of 5 returns the Feedback as a result extra, and a submitted flow returns nothing extra.
 * Submitting writes preference flags, stores a non-blank comment in the Firestore "feedbacks"
 * collection and logs analytics. An in-app review flow is also requested as soon as the screen is
 * created.
 */
package com.lanvato.fiftytwoweeks.presentation.dialogs

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.ActivityFeedbackBottomSheetBinding
import app.remoteconfig.RemoteConfig
import extensions.toDb
import app.bottomsheet.CloseWithResultClickListener
import app.bottomsheet.CollapseSheetClickListener
import app.bottomsheet.DislikeClickListener
import app.bottomsheet.DismissRateClickListener
import app.bottomsheet.FeedbackCommentWatcher
import app.bottomsheet.FeedbackDismissCallback
import app.bottomsheet.FeedbackResultCallback
import app.bottomsheet.KeyboardDoneListener
import app.bottomsheet.LikeClickListener
import app.bottomsheet.RateDismissCallback
import app.bottomsheet.ReviewTaskListener
import app.goal3.Feedback
import org.koin.android.ext.android.inject
import app.storage.AppStorage

class FeedbackBottomSheetActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate, so cancelAnimations and any listener that reaches it
     * before onCreate would fail on the uninitialized lateinit.
     */
    lateinit var binding: ActivityFeedbackBottomSheetBinding
    lateinit var reviewManager: ReviewManager
    /**
     * Starts null, and no code in this class assigns or reads it.
     */
    @JvmField
    var reviewSession: ReviewInfo? = null

    val store: FirebaseFirestore by inject()
    val remoteConfig: RemoteConfig by inject()
    /**
     * Carries the rate and commentary that finish() returns as an extra and that submitFeedback
     * stores.
     */
    @JvmField
    val feedback = Feedback()
    @JvmField
    var submitted: Boolean = false
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Chooses the dismissal branch in finish(): rated dismissals log "dismiss_two", unrated ones
     * cancel.
     */
    var rated: Boolean = false
    @JvmField
    val preferences = lazy { AppStorage(applicationContext) }
    val analytics: FirebaseAnalytics by inject()

    override fun finish() {
        if (!submitted) {
            if (rated) {
                // Only a rate of 5 returns RESULT_OK. Other rated dismissals set no result here,
                // so the activity's default result applies.
                if (feedback.rate == 5) {
                    val intent = Intent()
                    intent.putExtra("feedback", feedback)
                    setResult(Activity.RESULT_OK, intent)
                }
                logAnalyticsEvent { param("param_key_rate_store", "dismiss_two") }
            } else {
                setResult(Activity.RESULT_CANCELED)
                logAnalyticsEvent { param("param_key_rate_store", "FIXED") }
            }
        }
        super.finish()
        // Called after super.finish() so the fade-out replaces the default exit animation.
        overridePendingTransition(R.anim.no_anim, R.anim.fast_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBottomSheetBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val context = applicationContext ?: this
        reviewManager = ReviewManagerFactory.create(context)

        // The review request completes asynchronously, and ReviewTaskListener receives its
        // outcome.
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener(ReviewTaskListener(this))

        val primarySheet: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(binding.feedbackSheet2)
        // Only the thumbs sheet is visible at first, and the other two are revealed later by the
        // click listeners.
        primarySheet.setState(BottomSheetBehavior.STATE_HIDDEN)

        val negativeSheet: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(binding.feedbackSheet3)
        negativeSheet.setState(BottomSheetBehavior.STATE_HIDDEN)

        binding.feedbackSheet1.setBackground(buildRoundedBackground())
        val thumbsSheet = BottomSheetBehavior.from(binding.feedbackSheet1)
        thumbsSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        thumbsSheet.addBottomSheetCallback(FeedbackDismissCallback(this))

        binding.feedbackSheetNotNow1.setOnClickListener(
            DismissRateClickListener(
                thumbsSheet, this
            )
        )

        binding.feedbackSheetThumbsUp.setOnClickListener(
            LikeClickListener(
                this,
                primarySheet,
                thumbsSheet,
                negativeSheet
            )
        )

        binding.feedbackSheetThumbsDown.setOnClickListener(
            DislikeClickListener(
                this,
                primarySheet,
                thumbsSheet,
                negativeSheet
            )
        )

        binding.feedbackSheet2.setBackground(buildRoundedBackground())
        primarySheet.addBottomSheetCallback(RateDismissCallback(negativeSheet))

        binding.feedbackSheetInput.setOnEditorActionListener(KeyboardDoneListener(primarySheet, this))
        binding.feedbackSheetInput.addTextChangedListener(FeedbackCommentWatcher(this))

        // "Not now" on the comment sheet submits at once, with whatever rate and comment are
        // already set.
        binding.feedbackSheetNotNow2.setOnClickListener { submitFeedback(primarySheet) }
        binding.feedbackSheetSend.setOnClickListener(CollapseSheetClickListener(primarySheet, this))

        binding.feedbackSheet3.setBackground(buildRoundedBackground())
        negativeSheet.addBottomSheetCallback(FeedbackResultCallback(this))
        binding.feedbackSheetClose.setOnClickListener(CloseWithResultClickListener(negativeSheet, this))
    }

    // Sheet background with rounded top corners only
    fun buildRoundedBackground(): MaterialShapeDrawable {
        val corners = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, 54.toDb())
            .setTopRightCorner(CornerFamily.ROUNDED, 54.toDb())
            .build()

        return MaterialShapeDrawable(corners).apply {
            // Set up before elevation is assigned, so the overlay tint can follow the drawable's
            // elevation. Each sheet calls this method separately and gets its own drawable.
            initializeElevationOverlay(this@FeedbackBottomSheetActivity)
            fillColor = ColorStateList.valueOf(ContextCompat.getColor(this@FeedbackBottomSheetActivity, R.color.colorSurface))
            elevation = 8.toDb()
            invalidateSelf()
        }
    }

    fun logAnalyticsEvent(block: ParametersBuilder.() -> Unit) {
        // The block fills the builder's bundle, which is sent as the parameters of one
        // DIALOG_RATE_ACTION event.
        ParametersBuilder().apply {
            block(this)
        }.let { builder ->
            analytics.logEvent("DIALOG_RATE_ACTION", builder.bundle)
        }
    }

    fun cancelAnimations() {
        // All three animation views are stopped, so none keeps running behind a sheet that is
        // hiding.
        binding.bsRateAnimation.cancelAnimation()
        binding.bsRateAnimation2.cancelAnimation()
        binding.bsRateAnimation3.cancelAnimation()
    }

    fun submitFeedback(primarySheet: BottomSheetBehavior<LinearLayout>) {
        cancelAnimations()

        // With a rate of 1 this is the only flag written. Any other rate, such as 3 or 5, also
        // marks positive feedback as sent and resets the negative count to 0.
        preferences.value.putBoolean2("feedback_send", true)

        if (feedback.rate != 1) {
            preferences.value.prefs.edit().apply {
                putBoolean("feedback_send", true)
                putBoolean("positive_feedback_sent", true)
                putInt("negative_feedback_count", 0)
                apply()
            }
        }

        // A blank or whitespace-only comment is not uploaded. The add call's result is not
        // observed.
        if (!feedback.commentary.isBlank()) {
            store.collection("feedbacks").add(feedback)
        }

        submitted = true
        // Hiding is delayed 400 ms, the same spacing scheduleSheetTransitions uses between steps.
        mainHandler.postDelayed({ primarySheet.state = BottomSheetBehavior.STATE_HIDDEN }, 400L)
        Firebase.analytics.logEvent("DIALOG_RATE_SUBMIT_CLICKED", null)
    }

    fun scheduleSheetTransitions(
        primarySheet: BottomSheetBehavior<LinearLayout>,
        negativeSheet: BottomSheetBehavior<LinearLayout>,
        thumbsSheet: BottomSheetBehavior<LinearLayout>
    ) {
        // Read from remote config on each call, so a changed value applies to the next transition.
        val writtenReviewEnabled = remoteConfig.getBoolean("written_review_enabled_positive")

        // Steps are spaced 400 ms apart. With written reviews the comment sheet (the first
        // argument) expands at 400 ms and the rating sheet hides at 800 ms, as after a dislike;
        // otherwise the rating sheet hides and then the thanks sheet expands.
        if (writtenReviewEnabled) {
            mainHandler.postDelayed({
                primarySheet.state = BottomSheetBehavior.STATE_EXPANDED
                cancelAnimations()
            }, 400L)
            mainHandler.postDelayed({ negativeSheet.state = BottomSheetBehavior.STATE_HIDDEN }, 800L)
        } else {
            mainHandler.postDelayed({ negativeSheet.state = BottomSheetBehavior.STATE_HIDDEN }, 400L)
            mainHandler.postDelayed({ thumbsSheet.state = BottomSheetBehavior.STATE_EXPANDED }, 800L)
        }
    }

    companion object {
        const val DEFAULT_RATE = 0
    }
}
