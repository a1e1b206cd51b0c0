/*
 * Runs one of four actions for a view click, chosen by the integer kind, on a target cast to the
 * class that kind expects; kind 0 and any value above 3 share the default branch. Kind 1 notifies
 * the sign-up listener, kind 2 clears the stored goal and shows the goals list, and kind 3 opens
 * the premium screen. The default branch saves the typed value and publishes the outcome through
 * the view model's goal-type LiveData.
 */
package app.listeners2;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;
import com.lanvato.fiftytwoweeks.databinding.ActivityValueToSaveBinding;
import app.bottomsheet.RecommendationBottomSheet;
import com.lanvato.fiftytwoweeks.presentation.views.PremiumActivity;
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2;
import app.goal2.SaveResult;
import app.ads2.ActivityHost;
import kotlin.NoWhenBranchMatchedException;
import app.premium.PremiumGoalDialog;
import app.prefs3.AppPreferences;
import app.prefs3.GoalStore;
import app.signup.SignUpFragment;
import kotlin.jvm.internal.Intrinsics;
import app.belmetor.DeleteResult;
import app.belmetor.GoalValueViewModel;

public final class SaveGoalClickListener implements View.OnClickListener {

    // Selects which screen action this shared listener runs.
    public final int kind;
    /**
     * Runtime type must match the cast for kind, or the click throws ClassCastException.
     */
    public final Object target;

    public SaveGoalClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the input field has no text, and that null is passed to saveGoal.
        String value = null;
        switch (this.kind) {
            case 1: {
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                SignUpFragment.SignUpListener signUpListener = signUpFragment.listener;
                if (signUpListener != null) {
                    signUpListener.onSignUpDone();
                    return;
                }
                return;
            }
            case 2: {
                RecommendationBottomSheet recommendationBottomSheet = (RecommendationBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(recommendationBottomSheet, "this$0");
                ((GoalStore) recommendationBottomSheet.getService()).reset();
                // Each key gets its own editor and asynchronous apply; strings are reset to empty,
                // goal_type to -1 and week_day to 0.
                recommendationBottomSheet.getPreferences().prefs.edit().putString("goal", "").apply();
                recommendationBottomSheet.getPreferences().prefs.edit().putString("when_start", "").apply();
                recommendationBottomSheet.getPreferences().prefs.edit().putString("value_to_save", "").apply();
                recommendationBottomSheet.getPreferences().prefs.edit().putString("hour", "").apply();
                AppPreferences preferences = recommendationBottomSheet.getPreferences();
                preferences.prefs.edit().putInt("goal_type", -1).apply();
                recommendationBottomSheet.getPreferences().prefs.edit().putInt("week_day", 0).apply();
                // The sheet is dismissed before the host activity is told to show the goals.
                recommendationBottomSheet.dismiss();
                ((ActivityHost) recommendationBottomSheet.getActivityHelper()).showGoals();
                return;
            }
            case 3: {
                PremiumGoalDialog premiumGoalDialog = (PremiumGoalDialog) this.target;
                Intrinsics.checkNotNullParameter(premiumGoalDialog, "this$0");
                Analytics.getInstance().logEvent(null, "REWARDED_MONTHLY_PREMIUM_CLICKED");
                // Opens the premium screen without dismissing the dialog.
                premiumGoalDialog.startActivity(new Intent(premiumGoalDialog.requireContext(), PremiumActivity.class));
                return;
            }
            default: {
                ValueToSaveActivityV2 valueToSaveActivityV2 = (ValueToSaveActivityV2) this.target;
                Intrinsics.checkNotNullParameter(valueToSaveActivityV2, "this$0");
                Editable text = ((ActivityValueToSaveBinding) valueToSaveActivityV2.getBinding()).valueInputText.getText();
                if (text != null) {
                    value = text.toString();
                }
                GoalValueViewModel goalValueViewModel = valueToSaveActivityV2.getViewModel();
                // Receives the outcome of the save below.
                MutableLiveData goalTypeState = goalValueViewModel.getMutableGoalTypeState();
                Object result;
                try {
                    SaveResult saveResult = goalValueViewModel.getValueInteractor().saveGoal(value);
                    // Saved maps to DeleteResultSuccess, Invalid to DeleteResultIdle, and any
                    // exception from saveGoal to an Error that wraps it.
                    if (saveResult instanceof SaveResult.Saved) {
                        result = DeleteResult.DeleteResultSuccess.INSTANCE;
                    } else {
                        // Because this throw is inside the try, an unknown SaveResult subtype ends
                        // up as an error result rather than crashing.
                        if (!(saveResult instanceof SaveResult.Invalid)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        result = DeleteResult.DeleteResultIdle.INSTANCE;
                    }
                } catch (Exception e) {
                    result = new DeleteResult.Error(e);
                }
                // setValue must run on the main thread, which holds here because click callbacks
                // are delivered there.
                goalTypeState.setValue(result);
                return;
            }
        }
    }
}
