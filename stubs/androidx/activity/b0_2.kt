// Stands in for the obfuscated class androidx.activity.b0_2 where the Koin modules bind it as the
// settings repository; d is the privacy policy address the security screen's link opens, i0 Kotlin's
// null check of a value.
package androidx.activity

import app.di2.SettingsRepository

open class b0_2 : SettingsRepository {
    companion object {
        @JvmField
        val d = "https://links.example/privacy"

        @JvmStatic
        fun i0(value: Any?) {
            checkNotNull(value)
        }
    }
}
