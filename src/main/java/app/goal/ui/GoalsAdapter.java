/*
 * Turns a list of GoalDto entries into RecyclerView rows of five kinds, numbered 1 to 5: active
 * goal, promoted app card, inline banner ad, finished goal, and a completed-goals header.
 * getItemViewType reads each entry's kind. onCreateViewHolder inflates the matching layout and
 * caches its child views in a holder, and onBindViewHolder fills those views from the entry at the
 * same position. Taps on either goal row reach the OnGoalClickListener given to setClickListener,
 * looked up when the tap happens. A stored preference decides whether active-goal progress shows
 * time elapsed or money saved.
 */
package app.goal.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.ads2.ActivityHost;
import app.goal3.GoalDto;
import app.goal3.GoalFirebase;
import app.goals.CurrencyFormatter;
import app.listeners2.ActionClickListener;
import app.listeners2.NavigationClickListener;
import app.prefs3.AppPreferences;
import app.remoteconfig.RemoteConfig;

import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.lanvato.fiftytwoweeks.R;
import com.moos.library.HorizontalProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the goal of a tapped active or finished row. It is read through the adapter at
     * click time, so replacing it with setClickListener also affects rows bound earlier.
     */
    public OnGoalClickListener clickListener;
    /**
     * Row source, kept by reference as passed in. Its size is the item count and each entry's view
     * type picks the layout, so any change to it must be reported to RecyclerView before the next
     * layout pass, or positions will point at the wrong entries.
     */
    public final List<GoalDto> goals;
    /**
     * Resolves strings and colors during binding, and is checked before a banner ad loads.
     */
    public final AppCompatActivity context;
    public final LayoutInflater inflater;
    /**
     * Gives binding access to shared preferences; only the percentWeeks flag is read here.
     */
    public final AppPreferences preferencesHelper;

    /**
     * Callback for goal row taps; active and finished rows both call it with the row's
     * GoalFirebase.
     */
    public interface OnGoalClickListener {
        void onGoalClick(GoalFirebase goalFirebase);
    }

    /**
     * Views of an active-goal row, assigned from item_goal by the default branch of
     * onCreateViewHolder rather than in the constructor.
     */
    public final class GoalViewHolder extends RecyclerView.ViewHolder {
        public TextView finishDate;
        public TextView goalName;
        public TextView goalRecurrence;
        public TextView goalValue;
        public TextView mainDate;
        public HorizontalProgressBar progressBar;
        public TextView progressText;
        public TextView weeksRemaining;

        public GoalViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Static, so it holds no reference to the adapter; each holder keeps the ActivityHost made
     * when it was created and passes it with every banner load.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public ActivityHost adRequestBuilder;
        public InlineAdaptiveBannerAdView bannerView;

        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views of the promoted app card; the card and its install area each get their own click
     * listener when bound.
     */
    public final class PromotedAppViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public LinearLayout installLayout;
        public TextView messageView;
        public TextView rateValueView;
        public AppCompatRatingBar ratingBar;
        public TextView titleView;
        public TextView totalRatingsView;

        public PromotedAppViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Finished-goal rows show only value, name, recurrence tag and a date; they have no progress
     * bar and no remaining count.
     */
    public final class FinishedGoalViewHolder extends RecyclerView.ViewHolder {
        public TextView finishDate;
        public TextView goalName;
        public TextView goalRecurrence;
        public TextView goalValue;

        public FinishedGoalViewHolder(View view) {
            super(view);
        }
    }

    public final class CompletedHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView completedHeader;

        public CompletedHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Looks up the LayoutInflater by the literal service name "layout_inflater", the value of
     * Context.LAYOUT_INFLATER_SERVICE, so the cast holds. A new AppPreferences is made for this
     * adapter from the same activity.
     */
    public GoalsAdapter(AppCompatActivity activity, List<GoalDto> goals) {
        this.goals = goals;
        Object systemService = activity.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.context = activity;
        this.preferencesHelper = new AppPreferences(activity);
    }

    public final void setClickListener(OnGoalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // One row per list entry; ads, promoted cards and headers are entries in the list too, not
        // extra rows added here.
        return this.goals.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the entry's own type code. Codes 2 to 5 get their own layouts; 1 and any other
        // code inflate item_goal, but only code 1 is filled in onBindViewHolder.
        return this.goals.get(position).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched for every row type; only the two goal row types use it, and they skip binding
        // entirely when it is null.
        GoalDto goal = this.goals.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                if (goal != null) {
                    GoalViewHolder goalHolder = (GoalViewHolder) holder;
                    GoalFirebase goalFirebase = goal.getGoalFirebase();
                    // A missing total becomes 0.0 so formatting and the value percentage get a
                    // number; the saved value and remaining count are passed on unchanged, nulls
                    // included.
                    Double total = goalFirebase.getTotal() != null ? goalFirebase.getTotal() : Double.valueOf(0.0);
                    Integer weeksRemaining = goalFirebase.getWeeksRemaining();
                    Double valueSaved = goalFirebase.getValueSaved();
                    // percentWeeks defaults to true, so progress is time-based until the
                    // preference is stored as false.
                    Boolean showWeek = Boolean.valueOf(this.preferencesHelper.prefs.getBoolean("percentWeeks", true));
                    if (showWeek.booleanValue()) {
                        // Time progress comes from CurrencyFormatter, using the recurrence type's
                        // number of iterations per year and the iterations still remaining; the
                        // same float drives both the bar and the label.
                        float weekPercent = CurrencyFormatter.iterationPercent(goalFirebase.getGoalRecurrenceType().getYearlyIterations(), weeksRemaining);
                        goalHolder.progressBar.setProgressAndAnimate(weekPercent);
                        TextView textView = goalHolder.progressText;
                        StringBuilder sb = new StringBuilder();
                        // Math.round on a float gives an int, so 42.6 shows as "43 %", with a
                        // space before the sign.
                        sb.append(Math.round(weekPercent));
                        sb.append(" %");
                        textView.setText(sb.toString());
                    } else {
                        // Value progress compares the amount saved with the total, which is at
                        // least 0.0 here.
                        float price = CurrencyFormatter.valuePercent(valueSaved, total);
                        goalHolder.progressBar.setProgressAndAnimate(price);
                        TextView textView2 = goalHolder.progressText;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(Math.round(price));
                        sb2.append(" %");
                        textView2.setText(sb2.toString());
                    }
                    goalHolder.goalValue.setText(CurrencyFormatter.format(total));
                    goalHolder.goalName.setText(goalFirebase.getName());
                    TextView textView3 = goalHolder.weeksRemaining;
                    // The remaining-count text resource is chosen by recurrence type, and the
                    // count is passed to it as a string argument.
                    String string = this.context.getString(goalFirebase.getGoalRecurrenceType().getStrResRemainingCount(), String.valueOf(weeksRemaining));
                    textView3.setText(string);
                    TextView textView4 = goalHolder.goalRecurrence;
                    // Tag text, background drawable and text color all come from the recurrence
                    // type, so each recurrence has its own badge look.
                    textView4.setText(goalFirebase.getGoalRecurrenceType().getStrResCardTag());
                    textView4.setBackgroundResource(goalFirebase.getGoalRecurrenceType().getDrawableResBackground());
                    textView4.setTextColor(ContextCompat.getColor(this.context, goalFirebase.getGoalRecurrenceType().getColorResText()));
                    TextView textView5 = goalHolder.finishDate;
                    // Shows the saved and total amounts, both run through
                    // CurrencyFormatter.format.
                    String string2 = this.context.getString(R.string.item_goal_earned, CurrencyFormatter.format(valueSaved), CurrencyFormatter.format(total));
                    textView5.setText(string2);
                    // The pattern gives a zero-padded day and month and a four-digit year in the
                    // device locale; a new formatter is built on each bind.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    // The end date is converted with toDate() before formatting. Without an end
                    // date the text is cleared, so a recycled holder does not keep another goal's
                    // date.
                    if (goalFirebase.getEndDate() != null) {
                        TextView textView6 = goalHolder.mainDate;
                        String string3 = this.context.getString(R.string.item_goal_end_date, simpleDateFormat.format(goalFirebase.getEndDate().toDate()));
                        textView6.setText(string3);
                    } else {
                        goalHolder.mainDate.setText("");
                    }
                    // A fresh listener on each bind captures this row's goal and replaces the one
                    // a recycled holder had for its previous position.
                    holder.itemView.setOnClickListener(new GoalClickListener(this, goalFirebase));
                    return;
                }
                return;
            case 2:
                PromotedAppViewHolder promotedAppHolder = (PromotedAppViewHolder) holder;
                // Rating and rating count come from remote config as doubles at bind time, so
                // updated config shows the next time the card is bound.
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                Double rate = Double.valueOf(remoteConfig.getDouble("mob_cred_ad_lanvato_rate_value"));
                Double totalRatings = Double.valueOf(remoteConfig.getDouble("mob_cred_ad_lanvato_rate_count"));
                promotedAppHolder.titleView.setText(R.string.indication_lanvato_title);
                promotedAppHolder.messageView.setText(R.string.indication_lanvato_message);
                TextView textView7 = promotedAppHolder.rateValueView;
                // One decimal in the default locale, e.g. 4.67 becomes "4.7", or "4,7" where a
                // comma is the decimal mark.
                String substring = String.format(Locale.getDefault(), "%.1f", new Object[]{rate});
                textView7.setText(substring);
                // The star bar takes the same rating narrowed to float.
                promotedAppHolder.ratingBar.setRating((float) rate.doubleValue());
                TextView textView8 = promotedAppHolder.totalRatingsView;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("(");
                // The count is truncated to a long and grouped, e.g. 12345.9 becomes "(12,345)" in
                // an English locale.
                String substring2 = String.format(Locale.getDefault(), "%,d", new Object[]{Long.valueOf((long) totalRatings.doubleValue())});
                sb3.append(substring2);
                sb3.append(")");
                textView8.setText(sb3.toString());
                // The whole card and the install area both get listeners built with this adapter
                // and the code 3; what they do is defined in those listener classes.
                promotedAppHolder.card.setOnClickListener(new ActionClickListener(this, 3));
                promotedAppHolder.installLayout.setOnClickListener(new NavigationClickListener(this, 3));
                return;
            case 3:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                AppCompatActivity activity = this.context;
                // The banner loads again on every bind, with the holder's ActivityHost and the
                // placement name "home".
                if (activity != null) {
                    adViewHolder.bannerView.loadInlineBanner(adViewHolder.adRequestBuilder, "home");
                    return;
                }
                return;
            case 4:
                if (goal != null) {
                    FinishedGoalViewHolder finishedGoalViewHolder = (FinishedGoalViewHolder) holder;
                    GoalFirebase goalFirebase2 = goal.getGoalFirebase();
                    // Unlike active rows, a missing GoalFirebase is checked here, and the total is
                    // formatted without a 0.0 fallback.
                    if (goalFirebase2 != null) {
                        finishedGoalViewHolder.goalValue.setText(CurrencyFormatter.format(goalFirebase2.getTotal()));
                        finishedGoalViewHolder.goalName.setText(goalFirebase2.getName());
                        TextView textView9 = finishedGoalViewHolder.goalRecurrence;
                        textView9.setText(goalFirebase2.getGoalRecurrenceType().getStrResCardTag());
                        textView9.setBackgroundResource(goalFirebase2.getGoalRecurrenceType().getDrawableResBackground());
                        textView9.setTextColor(ContextCompat.getColor(this.context, goalFirebase2.getGoalRecurrenceType().getColorResText()));
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        // Completion date wins. The end date is the fallback. If both are null,
                        // finishDate is cleared.
                        if (goalFirebase2.getGoalCompleted() != null) {
                            // The completion date is formatted as it is, while the end date needs
                            // toDate() first; both use the same goal_completed_date text.
                            finishedGoalViewHolder.finishDate.setText(this.context.getString(R.string.goal_completed_date, simpleDateFormat2.format(goalFirebase2.getGoalCompleted())));
                        } else if (goalFirebase2.getEndDate() != null) {
                            finishedGoalViewHolder.finishDate.setText(this.context.getString(R.string.goal_completed_date, simpleDateFormat2.format(goalFirebase2.getEndDate().toDate())));
                        } else {
                            finishedGoalViewHolder.finishDate.setText("");
                        }
                        // Finished rows use GoalSecondaryClickListener, which calls the same
                        // onGoalClick as active rows.
                        finishedGoalViewHolder.itemView.setOnClickListener(new GoalSecondaryClickListener(this, goalFirebase2));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((CompletedHeaderViewHolder) holder).completedHeader.setText(this.context.getString(R.string.concluded));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An ActivityHost is made on every call but kept only by the ad holder; other row types
        // discard it.
        ActivityHost adRequestBuilder = new ActivityHost(this.context);
        LayoutInflater layoutInflater = this.inflater;
        // Each case inflates with attachToRoot false so RecyclerView attaches the view itself,
        // then stores the child views so binding needs no lookups.
        switch (viewType) {
            case 2:
                View inflate = layoutInflater.inflate(R.layout.item_indication_lanvato, parent, false);
                PromotedAppViewHolder promotedAppViewHolder = new PromotedAppViewHolder(inflate);
                promotedAppViewHolder.card = (CardView) inflate.findViewById(R.id.cardView);
                ImageView imageView = (ImageView) inflate.findViewById(com.applovin.sdk.R.id.image);
                promotedAppViewHolder.ratingBar = (AppCompatRatingBar) inflate.findViewById(R.id.ratingBar);
                promotedAppViewHolder.titleView = (TextView) inflate.findViewById(R.id.titleApp);
                promotedAppViewHolder.rateValueView = (TextView) inflate.findViewById(R.id.rateValue);
                promotedAppViewHolder.totalRatingsView = (TextView) inflate.findViewById(R.id.totalRatings);
                promotedAppViewHolder.messageView = (TextView) inflate.findViewById(com.applovin.sdk.R.id.message);
                promotedAppViewHolder.installLayout = (LinearLayout) inflate.findViewById(R.id.installLayout);
                return promotedAppViewHolder;
            case 3:
                View inflate2 = layoutInflater.inflate(R.layout.item_list_ad_frame, parent, false);
                AdViewHolder adViewHolder = new AdViewHolder(inflate2);
                adViewHolder.adRequestBuilder = adRequestBuilder;
                adViewHolder.bannerView = (InlineAdaptiveBannerAdView) inflate2.findViewById(R.id.inlineBanner);
                return adViewHolder;
            case 4:
                View inflate3 = layoutInflater.inflate(R.layout.item_goal_finished, parent, false);
                FinishedGoalViewHolder finishedGoalViewHolder = new FinishedGoalViewHolder(inflate3);
                finishedGoalViewHolder.goalValue = (TextView) inflate3.findViewById(R.id.goal_value);
                finishedGoalViewHolder.goalName = (TextView) inflate3.findViewById(R.id.main_goal_name);
                finishedGoalViewHolder.goalRecurrence = (TextView) inflate3.findViewById(R.id.goal_recurrence);
                finishedGoalViewHolder.finishDate = (TextView) inflate3.findViewById(R.id.finish_date);
                return finishedGoalViewHolder;
            case 5:
                View inflate4 = layoutInflater.inflate(R.layout.header_goal_detail_completed, parent, false);
                CompletedHeaderViewHolder completedHeaderViewHolder = new CompletedHeaderViewHolder(inflate4);
                completedHeaderViewHolder.completedHeader = (TextView) inflate4.findViewById(R.id.completedHeader);
                return completedHeaderViewHolder;
            // Type 1, and any code without its own case, lands here and gets the active-goal
            // layout.
            default:
                View inflate5 = layoutInflater.inflate(R.layout.item_goal, parent, false);
                GoalViewHolder goalViewHolder = new GoalViewHolder(inflate5);
                goalViewHolder.progressBar = (HorizontalProgressBar) inflate5.findViewById(com.applovin.sdk.R.id.progress_horizontal);
                goalViewHolder.goalValue = (TextView) inflate5.findViewById(R.id.goal_value);
                goalViewHolder.goalName = (TextView) inflate5.findViewById(R.id.main_goal_name);
                goalViewHolder.goalRecurrence = (TextView) inflate5.findViewById(R.id.goal_recurrence);
                goalViewHolder.weeksRemaining = (TextView) inflate5.findViewById(R.id.weeks_remaining);
                goalViewHolder.mainDate = (TextView) inflate5.findViewById(R.id.main_date);
                goalViewHolder.progressText = (TextView) inflate5.findViewById(R.id.progress_text);
                goalViewHolder.finishDate = (TextView) inflate5.findViewById(R.id.finish_date);
                return goalViewHolder;
        }
    }
}
