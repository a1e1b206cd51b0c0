/*
 * Dialog fragment that inflates a card layout, checks by hand that each expected child view
 * exists, and keeps four of them in a PremiumGoalBinding. onCreateView must finish before
 * onViewCreated, which reads that binding, makes the window background transparent, logs a screen
 * view event and attaches click listeners to the watch-ads card, the remove-ads card and the exit
 * icon. A missing view stops creation with an exception that names it.
 */
package app.premium

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.lanvato.fiftytwoweeks.R
import analytics.Analytics
import app.listeners2.NavigationClickListener
import app.listeners2.SaveGoalClickListener
import app.onboarding.ExitClickListener
import zf.CommonUtils
import databinding.PremiumGoalBinding

class PremiumGoalDialog : DialogFragment() {
    /**
     * Assigned only when every view lookup in onCreateView succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PremiumGoalBinding
    var listener: PremiumGoalListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, so layout_* attributes on the layout's root element are not
        // applied.
        val view = layoutInflater.inflate(R.layout.dialog_premium_goal, null, false)
        // Binds the views by hand; the id of the first missing view goes into the error.
        var id = R.id.dialog_premium_goal_card_remove_ads
        val cardRemoveAds =
            CommonUtils.findChildViewById(R.id.dialog_premium_goal_card_remove_ads, view) as MaterialCardView?
        if (cardRemoveAds != null) {
            id = R.id.dialog_premium_goal_card_remove_ads_description
            // Views such as this description are only checked for presence and not kept; besides
            // the root, the binding holds just the two cards and the exit icon.
            if ((CommonUtils.findChildViewById(R.id.dialog_premium_goal_card_remove_ads_description, view)
                        as AppCompatTextView?) != null
            ) {
                id = R.id.dialog_premium_goal_card_remove_ads_icon
                if ((CommonUtils.findChildViewById(R.id.dialog_premium_goal_card_remove_ads_icon, view)
                            as AppCompatImageView?) != null
                ) {
                    id = R.id.dialog_premium_goal_card_remove_ads_title
                    if ((CommonUtils.findChildViewById(R.id.dialog_premium_goal_card_remove_ads_title, view)
                                as AppCompatTextView?) != null
                    ) {
                        id = R.id.dialog_premium_goal_card_watch_ads
                        val cardWatchAds =
                            CommonUtils.findChildViewById(R.id.dialog_premium_goal_card_watch_ads, view)
                                    as MaterialCardView?
                        if (cardWatchAds != null) {
                            id = R.id.dialog_premium_goal_card_watch_ads_description
                            if ((CommonUtils.findChildViewById(
                                    R.id.dialog_premium_goal_card_watch_ads_description,
                                    view
                                ) as AppCompatTextView?) != null
                            ) {
                                id = R.id.dialog_premium_goal_card_watch_ads_icon
                                if ((CommonUtils.findChildViewById(R.id.dialog_premium_goal_card_watch_ads_icon, view)
                                            as AppCompatImageView?) != null
                                ) {
                                    id = R.id.dialog_premium_goal_card_watch_ads_title
                                    if ((CommonUtils.findChildViewById(
                                            R.id.dialog_premium_goal_card_watch_ads_title,
                                            view
                                        ) as AppCompatTextView?) != null
                                    ) {
                                        id = R.id.dialog_premium_goal_exit
                                        val exit = CommonUtils.findChildViewById(R.id.dialog_premium_goal_exit, view)
                                                as AppCompatImageView?
                                        if (exit != null) {
                                            id = R.id.dialog_premium_goal_title
                                            if ((CommonUtils.findChildViewById(R.id.dialog_premium_goal_title, view)
                                                        as AppCompatTextView?) != null
                                            ) {
                                                id = R.id.lottieAnimationView
                                                if ((CommonUtils.findChildViewById(R.id.lottieAnimationView, view)
                                                            as LottieAnimationView?) != null
                                                ) {
                                                    // The layout root itself must be a MaterialCardView;
                                                    // otherwise this cast throws ClassCastException even
                                                    // though every child was found.
                                                    val root = view as MaterialCardView
                                                    binding = PremiumGoalBinding(root, cardRemoveAds, cardWatchAds, exit)
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup that was tried, so the message names the first missing
        // view; for example, if the exit icon is absent, id is dialog_premium_goal_exit and
        // getResourceName returns its full package:type/name form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the dialog window's default background so only the inflated card is drawn; if
        // dialog or window is null, nothing changes.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fires on every view creation of this dialog, with null as the first argument.
        Analytics.getInstance().logEvent(
            null,
            "REWARDED_MONTHLY_SCREEN_VIEWED"
        )
        binding.apply {
            // Each click listener receives this dialog and an integer code; the same code 3 goes
            // to both the remove-ads and the exit listeners, and what each code selects is decided
            // inside those listener classes.
            dialogPremiumGoalCardWatchAds.setOnClickListener(
                NavigationClickListener(
                    this@PremiumGoalDialog,
                    5
                )
            )
            dialogPremiumGoalCardRemoveAds.setOnClickListener(
                SaveGoalClickListener(
                    this@PremiumGoalDialog,
                    3
                )
            )
            dialogPremiumGoalExit.setOnClickListener(
                ExitClickListener(
                    this@PremiumGoalDialog,
                    3
                )
            )
        }
    }
}
