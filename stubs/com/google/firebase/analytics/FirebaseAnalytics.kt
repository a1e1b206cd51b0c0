// Stands in for Google Analytics for Firebase: each event and its parameters go to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }
        Log.i(TAG, "Logging event: $name" + (values?.let { " {$it}" } ?: ""))
    }

    /** logEvent with the parameters first; the form the decompiled callers use. */
    fun a(params: Bundle?, name: String) = logEvent(name, params)

    fun setUserId(id: String?) {
        Log.i(TAG, "Setting user id: $id")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "Setting user property: $name=$value")
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private const val TAG = "FA"
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context) = instance
    }
}
