/*
 * Each getter reads one key with a fixed default, and each setter writes through apply, which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.lanvato.fiftytwoweeks.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wizard's answers, the goal last opened and the rate prompt's state, in the "MAIN_PREF" file.
 */
public class AppPreferences {

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }

    public String getObjective() {
        // Returns an empty string, never null, until setObjective runs; the same holds for
        // initialValue and startDate.
        return prefs.getString("objective", "");
    }

    public void setObjective(String objective) {
        prefs.edit().putString("objective", objective).apply();
    }

    public String getInitialValue() {
        return prefs.getString("initialValue", "");
    }

    public void setInitialValue(String initialValue) {
        prefs.edit().putString("initialValue", initialValue).apply();
    }

    public String getStartDate() {
        return prefs.getString("startDate", "");
    }

    public void setStartDate(String startDate) {
        prefs.edit().putString("startDate", startDate).apply();
    }

    public Integer getGoalId() {
        // Returns 0 until setGoalId runs; TableFragment queries with this value as is.
        return prefs.getInt("goal_id", 0);
    }

    /**
     * putInt unboxes the Integer, so passing null throws a NullPointerException.
     */
    public void setGoalId(Integer goalId) {
        prefs.edit().putInt("goal_id", goalId).apply();
    }

    /**
     * The time the rate prompt was last considered, 0 before the first.
     */
    public Long getRateTime() {
        return prefs.getLong("rateTime", 0L);
    }

    public void saveRateTime() {
        // Stores the current time in milliseconds since the epoch.
        prefs.edit().putLong("rateTime", System.currentTimeMillis()).apply();
    }

    public Integer getRateLaterCount() {
        return prefs.getInt("rateLaterCount", 0);
    }

    public void incrementRateLaterCount() {
        // Reads, then writes the count plus one, so from 0 the first call stores 1 and the second
        // stores 2.
        prefs.edit().putInt("rateLaterCount", getRateLaterCount() + 1).apply();
    }

    public Boolean isRateEnabled() {
        // Defaults to true, so the prompt stays enabled until disableRate stores false; nothing
        // here sets it back.
        return prefs.getBoolean("rateEnabled", true);
    }

    public void disableRate() {
        prefs.edit().putBoolean("rateEnabled", false).apply();
    }

    public Boolean isDetailRateShown() {
        return prefs.getBoolean("detailRateShown", false);
    }

    public void setDetailRateShown() {
        prefs.edit().putBoolean("detailRateShown", true).apply();
    }
}
