// Stands in for Fabric's Crashlytics kit: with no crash service, it takes the call and reports nothing.
package com.crashlytics.android

import io.fabric.sdk.android.Kit

class Crashlytics : Kit()
