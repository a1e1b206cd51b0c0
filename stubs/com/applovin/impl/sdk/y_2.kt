// Stands in for AppLovin's internal SDK logger (com.applovin.impl.sdk.y): b(tag, message) logs a
// line.
package com.applovin.impl.sdk

import android.util.Log

class y_2 {
    fun b(tag: String, message: String) {
        Log.d(tag, message)
    }
}
