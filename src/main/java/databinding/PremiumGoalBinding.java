/*
 * Holds the premium goal dialog's views: the root card, a card for removing ads, a card for
 * watching ads, and the exit image. The dialog finds them and passes them in, and getRoot returns
 * the root card.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of dialog_premium_goal, built by the dialog once it has found its views. */
public final class PremiumGoalBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView dialogPremiumGoalCardRemoveAds;
    public final MaterialCardView dialogPremiumGoalCardWatchAds;
    public final AppCompatImageView dialogPremiumGoalExit;

    /**
     * The root and both option cards are MaterialCardView, so their order is not checked at
     * compile time.
     */
    public PremiumGoalBinding(MaterialCardView rootView, MaterialCardView dialogPremiumGoalCardRemoveAds,
            MaterialCardView dialogPremiumGoalCardWatchAds, AppCompatImageView dialogPremiumGoalExit) {
        this.rootView = rootView;
        this.dialogPremiumGoalCardRemoveAds = dialogPremiumGoalCardRemoveAds;
        this.dialogPremiumGoalCardWatchAds = dialogPremiumGoalCardWatchAds;
        this.dialogPremiumGoalExit = dialogPremiumGoalExit;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
