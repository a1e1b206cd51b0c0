// Stands in for Google Analytics for Firebase's Kotlin extensions.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The one instance; the stand-in needs no context, so it does not wait for FirebaseApp. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    fun param(key: String, value: Double) = bundle.putDouble(key, value)

    /** The same as bundle; the name the decompiled callers use. */
    val a: Bundle get() = bundle

    /** The same as param(key, value); the name the decompiled callers use. */
    fun a(key: String, value: String) = param(key, value)
}
