// Stands in for the Mobile Ads SDK's internal logger (not served): zzh logs an error with its cause.
package com.google.android.gms.internal.ads

import android.util.Log

object zzcaa {
    @JvmStatic
    fun zzh(message: String?, throwable: Throwable?) {
        Log.e("Ads", message, throwable)
    }
}
