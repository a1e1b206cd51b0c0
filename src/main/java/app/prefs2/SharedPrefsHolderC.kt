package app.prefs2

import app.prefs3.AppPreferences

/**
 * Holds one AppPreferences instance, exposed unchanged as the public sharedPref property.
 */
class SharedPrefsHolderC(val sharedPref: AppPreferences)
