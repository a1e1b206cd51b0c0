/*
 * A SharedPrefsStore subclass that passes its context and name straight through.
 */
package app.di3

import android.content.Context
import app.prefs3.SharedPrefsStore

class ContextNamedStore(
    scope: Context,
    name: String,
) : SharedPrefsStore(scope, name)
