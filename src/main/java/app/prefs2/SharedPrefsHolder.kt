package app.prefs2

/** The holder the home's goal-card tutorial gets its preferences through. */
typealias SharedPrefsHolder = SharedPrefsHolderA
