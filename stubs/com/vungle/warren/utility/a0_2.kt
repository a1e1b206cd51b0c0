// Stands in for the obfuscated crash reporter: p() is FirebaseCrashlytics.getInstance(), a() records an exception or logs a message.
package com.vungle.warren.utility

import com.google.firebase.crashlytics.FirebaseCrashlytics

class a0_2 private constructor(private val crashlytics: FirebaseCrashlytics) {

    fun a(throwable: Throwable?) {
        if (throwable != null) crashlytics.recordException(throwable)
    }

    fun a(message: String?) {
        if (message != null) crashlytics.log(message)
    }

    companion object {
        @JvmStatic
        fun p(): a0_2 = a0_2(FirebaseCrashlytics.getInstance())
    }
}
