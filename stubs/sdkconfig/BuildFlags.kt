// Stands in for the Facebook SDK's feature switches as the decompiled crash shield names them:
// the crash shield is on, as in the SDK's default feature set.
package sdkconfig

object BuildFlags {
    @JvmStatic
    fun isCrashShieldEnabled(): Boolean = true
}
