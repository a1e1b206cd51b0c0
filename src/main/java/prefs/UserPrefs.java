package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public final class UserPrefs {

    /**
     * Keeps the signed-in user's uid under "uuid" of the default preferences, where the backup
     * repository looks for the user's backups.
     */
    public static void saveUuid(Context context, String uuid) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("uuid", uuid).apply();
    }
}
