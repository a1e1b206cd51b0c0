/*
 * Contract for start-screen logic: lifecycle hooks, a suspending restart check, navigation
 * resolved from backend and push data, and mapping of activity request and result codes.
 */
package start.interactor

interface StartInteractor {
    fun onResume()

    fun onPause()

    suspend fun verifyActionOnRestart(
        isBlocked: Boolean,
        isSkipped: Boolean,
        isRequired: Boolean
    ): StartCheckResult

    fun resolveNavigation(
        pushProductId: String?,
        backendLinkUrl: String?,
        pushOfferId: String?,
        pushCategoryId: String?,
        pushLinkUrl: String?,
        pushNoneType: Boolean
    ): StartNavigation

    fun resolveActivityResult(
        requestCode: Int,
        resultCode: Int
    ): ActivityResultAction
}
