/*
 * Declares a single no-argument onComplete callback.
 */
package ads.interstitial

interface OnCompleteListener2 {
    fun onComplete()
}
