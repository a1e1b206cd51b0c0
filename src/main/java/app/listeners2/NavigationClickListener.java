/*
 * Dispatches a view click to one of six actions, picked by the integer kind, on a target cast to
 * the class that kind expects. There is no case 0, so kind 0, like 6 or any unlisted value, lands
 * in the default branch and treats the target as the value-to-save screen going back. The other
 * actions open web addresses, go back, open the newsletter screen, or notify a premium-goal
 * listener.
 */
package app.listeners2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.activity.b0_2;

import analytics.Analytics;
import app.bottomsheet.RecommendationBottomSheet;
import com.ixtevik.libfinances.ui.privacy.SecurityAndPrivacyActivity;
import com.lanvato.fiftytwoweeks.presentation.views.NewsletterSubscriptionActivity;
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2;
import app.goal.ui.GoalsAdapter;
import app.premium.PremiumGoalDialog;
import app.premium.PremiumGoalListener;
import app.signup.SignUpFragment;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class NavigationClickListener implements View.OnClickListener {

    // Selects which screen action this shared listener runs.
    public final int kind;
    /**
     * Runtime type must match the cast for kind, or the click throws ClassCastException.
     */
    public final Object target;

    public NavigationClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                SecurityAndPrivacyActivity securityAndPrivacyActivity = (SecurityAndPrivacyActivity) this.target;
                Intrinsics.checkNotNullParameter(securityAndPrivacyActivity, "this$0");
                // The address comes from a constant field and is opened through AppUtils.
                AppUtils.openUrl(securityAndPrivacyActivity, b0_2.d);
                return;
            }
            case 2: {
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // Back navigation is left to the host activity, which pops the fragment or
                // finishes itself.
                signUpFragment.requireActivity().onBackPressed();
                return;
            }
            case 3: {
                Context context = ((GoalsAdapter) this.target).context;
                try {
                    // Starts a VIEW intent directly; any exception, such as no app able to handle
                    // it, is swallowed and the click does nothing.
                    context.startActivity(new android.content.Intent("android.intent.action.VIEW", Uri.parse("https://app.adjust.com/ADJUST_TRACKER_TOKEN")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 4: {
                RecommendationBottomSheet recommendationBottomSheet = (RecommendationBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(recommendationBottomSheet, "this$0");
                android.content.Intent intent = new android.content.Intent(recommendationBottomSheet.requireActivity(), NewsletterSubscriptionActivity.class);
                // The newsletter screen receives the page address under the key "link".
                intent.putExtra("link", "https://blog.example/newsletter-form/");
                recommendationBottomSheet.startActivity(intent);
                recommendationBottomSheet.dismiss();
                return;
            }
            case 5: {
                PremiumGoalDialog premiumGoalDialog = (PremiumGoalDialog) this.target;
                Intrinsics.checkNotNullParameter(premiumGoalDialog, "this$0");
                // Logs first, then notifies the listener only if one is set.
                Analytics.getInstance().logEvent(null, "REWARDED_MONTHLY_WATCH_CLICKED");
                PremiumGoalListener premiumGoalListener = premiumGoalDialog.getListener();
                if (premiumGoalListener != null) {
                    premiumGoalListener.onGoalDismissed();
                    return;
                }
                return;
            }
            default: {
                // Taken for kind 0, 6 and any other value not listed above.
                ValueToSaveActivityV2 valueToSaveActivityV2 = (ValueToSaveActivityV2) this.target;
                Intrinsics.checkNotNullParameter(valueToSaveActivityV2, "this$0");
                valueToSaveActivityV2.onBackPressed();
                return;
            }
        }
    }
}
