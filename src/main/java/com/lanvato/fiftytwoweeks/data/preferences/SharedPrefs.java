/*
 * Wraps one private preferences file. Each getter returns a fixed default when its key is unset:
 * an empty string, 0 or false. Each setter writes one key with apply, which updates the in-memory
 * values at once and saves to disk in the background, so a read right after a write sees the new
 * value.
 */
package com.lanvato.fiftytwoweeks.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The goal being created, step by step, and the app's one-time flags. The steps store under one
 * name what later steps read under another (goal/goalName, mode/goalType,
 * startDayOfWeek/weekDay), so each pair shares a key.
 */
public class SharedPrefs {
    /**
     * Every instance opens this same file, so values written through one are read by any other in
     * the process.
     */
    private static final String PREFS_NAME = "MAIN_PREF";
    private static final String KEY_GOAL_NAME = "goalName";
    private static final String KEY_GOAL_DATE = "goalDate";
    private static final String KEY_GOAL_VALUE = "goalValue";
    private static final String KEY_GOAL_CATEGORY = "goalCategory";
    private static final String KEY_VALUE_TO_SAVE = "valueToSave";
    private static final String KEY_WHEN_START = "whenStart";
    private static final String KEY_HOUR_REMINDER = "hourReminder";
    private static final String KEY_WEEK_DAY = "weekDay";
    private static final String KEY_GOAL_TYPE = "goalType";
    private static final String KEY_NEWSLETTER = "newsletter_creation";
    private static final String KEY_USER_REGISTERED = "user_registered";
    private static final String KEY_REMINDER_SHOWED = "reminder_showed";
    private static final String KEY_HAS_GOALS = "has_goals";
    private static final String KEY_TUTORIAL = "tutorial";
    private static final String KEY_RATING_SHOWN = "rating_shown";
    private static final String KEY_LAST_OPEN_WEEK = "last_open_week";
    private static final String KEY_OPEN_WEEK_COUNT = "open_week_count";

    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getGoal() {
        // An empty string until a name is stored.
        return prefs.getString(KEY_GOAL_NAME, "");
    }

    public void setGoal(String goal) {
        prefs.edit().putString(KEY_GOAL_NAME, goal).apply();
    }

    /**
     * Reads the same goalName key as getGoal.
     */
    public String getGoalName() {
        return getGoal();
    }

    public void setGoalName(String goalName) {
        setGoal(goalName);
    }

    public String getGoalDate() {
        return prefs.getString(KEY_GOAL_DATE, "");
    }

    public void setGoalDate(String goalDate) {
        prefs.edit().putString(KEY_GOAL_DATE, goalDate).apply();
    }

    public int getGoalValue() {
        // Stored with putInt; reading this key as a string would throw ClassCastException.
        return prefs.getInt(KEY_GOAL_VALUE, 0);
    }

    public void setGoalValue(int goalValue) {
        prefs.edit().putInt(KEY_GOAL_VALUE, goalValue).apply();
    }

    public String getGoalCategory() {
        return prefs.getString(KEY_GOAL_CATEGORY, "");
    }

    public void setGoalCategory(String goalCategory) {
        prefs.edit().putString(KEY_GOAL_CATEGORY, goalCategory).apply();
    }

    public String getValueToSave() {
        return prefs.getString(KEY_VALUE_TO_SAVE, "");
    }

    public void setValueToSave(String valueToSave) {
        prefs.edit().putString(KEY_VALUE_TO_SAVE, valueToSave).apply();
    }

    public String getWhenStart() {
        return prefs.getString(KEY_WHEN_START, "");
    }

    public void setWhenStart(String whenStart) {
        prefs.edit().putString(KEY_WHEN_START, whenStart).apply();
    }

    public String getHourReminder() {
        return prefs.getString(KEY_HOUR_REMINDER, "");
    }

    public void setHourReminder(String hourReminder) {
        prefs.edit().putString(KEY_HOUR_REMINDER, hourReminder).apply();
    }

    /** Calendar numbering, SUNDAY = 1 to SATURDAY = 7; 0 when none was chosen. */
    public Integer getWeekDay() {
        return prefs.getInt(KEY_WEEK_DAY, 0);
    }

    public void setWeekDay(Integer weekDay) {
        // null is stored as 0, so setWeekDay(null) then getWeekDay() returns 0, the same as never
        // choosing a day.
        prefs.edit().putInt(KEY_WEEK_DAY, weekDay == null ? 0 : weekDay).apply();
    }

    public Integer getStartDayOfWeek() {
        // Same weekDay key: setStartDayOfWeek(3) makes getWeekDay() return 3.
        return getWeekDay();
    }

    public void setStartDayOfWeek(Integer startDayOfWeek) {
        setWeekDay(startDayOfWeek);
    }

    /** 0 progressive, 1 constant. */
    public Integer getGoalType() {
        return prefs.getInt(KEY_GOAL_TYPE, 0);
    }

    public void setGoalType(Integer goalType) {
        // null is stored as 0, so a goal without a type reads back as progressive.
        prefs.edit().putInt(KEY_GOAL_TYPE, goalType == null ? 0 : goalType).apply();
    }

    public Integer getMode() {
        // Reads the goalType key, so mode and goal type always agree.
        return getGoalType();
    }

    public void setMode(Integer mode) {
        setGoalType(mode);
    }

    public boolean isNewsletterShowed() {
        // This class has no setter for newsletter_creation; the result is false until that key
        // holds true.
        return prefs.getBoolean(KEY_NEWSLETTER, false);
    }

    public boolean isUserRegistered() {
        // Likewise false until user_registered holds true.
        return prefs.getBoolean(KEY_USER_REGISTERED, false);
    }

    public boolean isReminderShowed() {
        return prefs.getBoolean(KEY_REMINDER_SHOWED, false);
    }

    public void setReminderShowed(boolean reminderShowed) {
        prefs.edit().putBoolean(KEY_REMINDER_SHOWED, reminderShowed).apply();
    }

    public boolean getHasGoals() {
        return prefs.getBoolean(KEY_HAS_GOALS, false);
    }

    public void setHasGoals(boolean hasGoals) {
        prefs.edit().putBoolean(KEY_HAS_GOALS, hasGoals).apply();
    }

    public boolean getHasSeenTutorial() {
        return prefs.getBoolean(KEY_TUTORIAL, false);
    }

    public void setHasSeenTutorial(boolean hasSeenTutorial) {
        prefs.edit().putBoolean(KEY_TUTORIAL, hasSeenTutorial).apply();
    }

    public boolean isRatingShown() {
        return prefs.getBoolean(KEY_RATING_SHOWN, false);
    }

    public void markRatingShown() {
        // Writes only true; nothing in this class sets the flag back to false.
        prefs.edit().putBoolean(KEY_RATING_SHOWN, true).apply();
    }

    public int getLastOpenWeek() {
        // 0 until a week is stored.
        return prefs.getInt(KEY_LAST_OPEN_WEEK, 0);
    }

    public void setLastOpenWeek(int week) {
        // The default 0 also means no week stored, so storing 0 can't be told apart from never
        // storing.
        prefs.edit().putInt(KEY_LAST_OPEN_WEEK, week).apply();
    }

    public int getOpenWeekCount() {
        return prefs.getInt(KEY_OPEN_WEEK_COUNT, 0);
    }

    public void setOpenWeekCount(int count) {
        // Stores the count as given; callers do any incrementing, for example reading 2 and
        // setting 3.
        prefs.edit().putInt(KEY_OPEN_WEEK_COUNT, count).apply();
    }
}
