/*
 * Wraps the app's MAIN_PREF SharedPreferences and writes boolean flags; each setter opens its own
 * editor and saves with apply, which writes to disk asynchronously.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MAIN_PREF", 0);
        this.prefs = sharedPreferences;
    }

    public final void setTutorial(Boolean bool) {
        // Unboxing with booleanValue throws NullPointerException if a null Boolean is passed.
        this.prefs.edit().putBoolean("tutorial", bool.booleanValue()).apply();
    }

    public final void setUserRegistered(Boolean bool) {
        this.prefs.edit().putBoolean("user_registered", bool.booleanValue()).apply();
    }
}
