/*
 * Defines the two goal recurrence kinds and, for each, the Android string, color and drawable
 * resource ids the UI shows, plus how many periods fit in a year. Every member is an abstract
 * property that each constant overrides with a fixed getter. Code holding a GoalRecurrenceType can
 * therefore fetch the right text or style without branching on the kind. GoalFirebase takes its
 * default weeksRemaining from yearlyIterations and stores the constant by name in its parcel.
 */
package app.goal3

import com.lanvato.fiftytwoweeks.R

/**
 * A new constant must override every abstract property listed at the bottom, or Kotlin will not
 * compile it. Its name also becomes part of the GoalFirebase parcel format.
 */
enum class GoalRecurrenceType {

    WEEKLY {

        override val strResTitleNewGoal: Int
            get() = R.string.weekly_new_goal

        override val strResDescriptionConstant: Int
            get() = R.string.weekly_category_desc_const

        override val strInfoConstantType: Int
            get() = R.string.weekly_category_info_const

        override val strResDescriptionProgressive: Int
            get() = R.string.weekly_category_desc_progressive

        override val strInfoProgressiveType: Int
            get() = R.string.weekly_category_info_progressive

        override val colorResText: Int
            get() = R.color.color_primary

        override val strResCardTag: Int
            get() = R.string.weekly_tag

        override val strResDescriptionReminder: Int
            get() = R.string.weekly_reminder_desc

        override val strResDescriptionReminderDay: Int
            get() = R.string.weekly_week_day

        override val strResPlaceholder: Int
            get() = R.string.weekly_week_placeholder

        override val strResPlaceholderReminderDay: Int
            get() = R.string.weekly_placeholder_day

        override val strResTitleValueToSave: Int
            get() = R.string.weekly_value_to_save_title

        override val strTitleProgressType: Int
            get() = R.string.weekly_progress_type_title

        override val strResValueToSaveSuggestion: Int
            get() = R.string.weekly_value_to_save_suggestion

        override val strResResumePrimaryDescriptionConstant: Int
            get() = R.string.weekly_resume_primary_description_constant

        override val strResResumePrimaryDescriptionProgressive: Int
            get() = R.string.weekly_resume_primary_description_progressive

        override val strResResumeDescriptionSecondary: Int
            get() = R.string.weekly_resume_secondary_description

        override val strResRemainingCount: Int
            get() = R.string.weekly_remaining_weeks

        override val strResResumeDescriptionWeek1: Int
            get() = R.string.weekly_resume_label_week1

        override val strResResumeDescriptionWeek52: Int
            get() = R.string.weekly_resume_label_week52

        override val drawableResBackground: Int
            get() = R.drawable.shape_goal_recurrence_type_weekly

        // WEEKLY has 52 periods per year; GoalFirebase.weeksRemaining starts from this value by
        // default.
        override val yearlyIterations: Int
            get() = 52
    },
    MONTHLY {

        override val strResTitleNewGoal: Int
            get() = R.string.monthly_new_goal

        override val strResDescriptionConstant: Int
            get() = R.string.monthly_category_desc_const

        override val strInfoConstantType: Int
            get() = R.string.monthly_category_info_const

        override val strResDescriptionProgressive: Int
            get() = R.string.monthly_category_desc_progressive

        override val strInfoProgressiveType: Int
            get() = R.string.monthly_category_info_progressive

        // MONTHLY text uses its own color resource, while WEEKLY uses the app's primary color.
        override val colorResText: Int
            get() = R.color.red_monthly_text

        override val strResCardTag: Int
            get() = R.string.monthly_tag

        override val strResDescriptionReminder: Int
            get() = R.string.monthly_reminder_desc

        override val strResDescriptionReminderDay: Int
            get() = R.string.monthly_month_day

        override val strResPlaceholder: Int
            get() = R.string.monthly_month_placeholder

        override val strResPlaceholderReminderDay: Int
            get() = R.string.monthly_placeholder_day

        override val strResTitleValueToSave: Int
            get() = R.string.monthly_value_to_save_title

        override val strTitleProgressType: Int
            get() = R.string.monthly_progress_type_title

        override val strResValueToSaveSuggestion: Int
            get() = R.string.monthly_value_to_save_suggestion

        // For MONTHLY, the constant and progressive resume descriptions both return the same
        // string resource, so this text does not change with the progress type.
        override val strResResumePrimaryDescriptionConstant: Int
            get() = R.string.monthly_resume_primary_description

        override val strResResumePrimaryDescriptionProgressive: Int
            get() = R.string.monthly_resume_primary_description

        override val strResResumeDescriptionSecondary: Int
            get() = R.string.monthly_resume_secondary_description

        override val strResRemainingCount: Int
            get() = R.string.monthly_remaining_months

        // For MONTHLY, the properties named Week1 and Week52 hold labels for the first and twelfth
        // month, matching yearlyIterations of 12.
        override val strResResumeDescriptionWeek1: Int
            get() = R.string.monthly_resume_label_month1

        override val strResResumeDescriptionWeek52: Int
            get() = R.string.monthly_resume_label_month12

        override val drawableResBackground: Int
            get() = R.drawable.shape_goal_recurrence_type_monthly

        // MONTHLY has 12 periods per year, so anything sized from yearlyIterations gets 12 slots
        // instead of WEEKLY's 52.
        override val yearlyIterations: Int
            get() = 12

    };

    /**
     * Every property from here through drawableResBackground returns an Android resource id from
     * R, not the text or color itself. These ids are resolved through Resources or a Context at
     * display time.
     */
    abstract val strResTitleNewGoal: Int
    abstract val strResDescriptionConstant: Int
    abstract val strInfoConstantType: Int
    abstract val strResDescriptionProgressive: Int
    abstract val strInfoProgressiveType: Int
    /**
     * This is a color resource id, unlike the string ids around it.
     */
    abstract val colorResText: Int
    abstract val strResCardTag: Int
    abstract val strResDescriptionReminder: Int
    abstract val strResDescriptionReminderDay: Int
    abstract val strResPlaceholder: Int
    abstract val strResPlaceholderReminderDay: Int
    abstract val strResTitleValueToSave: Int
    abstract val strTitleProgressType: Int
    abstract val strResValueToSaveSuggestion: Int

    abstract val strResResumePrimaryDescriptionConstant: Int
    abstract val strResResumePrimaryDescriptionProgressive: Int
    abstract val strResResumeDescriptionSecondary: Int
    abstract val strResRemainingCount: Int
    abstract val strResResumeDescriptionWeek1: Int
    abstract val strResResumeDescriptionWeek52: Int
    /**
     * This is a drawable resource id, one per recurrence kind.
     */
    abstract val drawableResBackground: Int
    /**
     * This is the only member that is a plain count rather than a resource id: 52 for WEEKLY and
     * 12 for MONTHLY.
     */
    abstract val yearlyIterations: Int

}
