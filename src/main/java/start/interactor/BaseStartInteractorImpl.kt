/*
 * Implements StartInteractor over one ContentResolver2. The restart check yields Skipped, Denied
 * or Allowed and touches the repository only when needed; navigation prefers a backend link and
 * otherwise registers a push-derived AdSplashMode on the repository, returning NoNavigation.
 */
package start.interactor

import android.app.Activity
import app.state3.ContentResolver2
import app.notification.NotificationKind
import app.splash.AdSplashMode

class BaseStartInteractorImpl(
    private val repository: ContentResolver2
) : StartInteractor {
    override fun onResume() {
    }

    override fun onPause() {
    }

    override suspend fun verifyActionOnRestart(
        isBlocked: Boolean,
        isSkipped: Boolean,
        isRequired: Boolean
    ): StartCheckResult {
        return when {
            // Skipped is checked first, so the repository is not touched when skipping.
            isSkipped -> StartCheckResult.Skipped
            cantProceedStarting(
                isBlocked = isBlocked,
                isRequired = isRequired
            ) -> StartCheckResult.Denied
            else -> StartCheckResult.Allowed
        }
    }

    override fun resolveNavigation(
        pushProductId: String?,
        backendLinkUrl: String?,
        pushOfferId: String?,
        pushCategoryId: String?,
        pushLinkUrl: String?,
        pushNoneType: Boolean
    ): StartNavigation {
        // A non-empty backend link takes precedence over all push fields; in that branch no url
        // listener is set.
        return if (!backendLinkUrl.isNullOrEmpty()) {
            StartNavigation.RedirectToLinkAndCloseApplication(
                link = repository.resolve(backendLinkUrl)
            )
        } else {
            StartNavigation.NoNavigation.also {
                repository.setOnUrlRequestListener(
                    when {
                        // The first non-empty push field wins, in the order product, category,
                        // offer, link: with both a product and an offer id, the product id is
                        // resolved and the offer ignored.
                        !pushProductId.isNullOrEmpty() -> AdSplashMode.EnabledPushState(
                            NotificationKind.ProductKind,
                            repository.resolve(pushProductId)
                        )

                        !pushCategoryId.isNullOrEmpty() -> AdSplashMode.EnabledPushState(
                            NotificationKind.CategoryKind,
                            repository.resolve(pushCategoryId)
                        )

                        !pushOfferId.isNullOrEmpty() -> AdSplashMode.EnabledPushState(
                            NotificationKind.OfferKind,
                            repository.resolve(pushOfferId)
                        )

                        // The deep link is passed as given, not through resolve like the ids
                        // above.
                        !pushLinkUrl.isNullOrEmpty() -> AdSplashMode.EnabledPushState(
                            NotificationKind.DeepLinkKind,
                            pushLinkUrl
                        )

                        pushNoneType -> AdSplashMode.EnabledPushState(
                            NotificationKind.NoneKind,
                            ""
                        )

                        else -> AdSplashMode.DisabledPushState
                    }
                )
            }
        }
    }

    override fun resolveActivityResult(requestCode: Int, resultCode: Int): ActivityResultAction {
        return when {
            // Code 100 with RESULT_OK succeeds; 100 with any other result falls to the next branch
            // and is Ignored, as is every code other than 101; 101 gives Cancelled with RESULT_OK
            // and Failed otherwise.
            requestCode == 100 && resultCode == Activity.RESULT_OK ->
                ActivityResultAction.Succeeded

            requestCode != 101 ->
                ActivityResultAction.Ignored

            requestCode == 101 && resultCode == Activity.RESULT_OK ->
                ActivityResultAction.Cancelled

            else ->
                ActivityResultAction.Failed
        }
    }

    /**
     * True only when not blocked, the repository is not ready, the check is required and execute()
     * returns false; verifyActionOnRestart turns that case into Denied.
     */
    private suspend fun cantProceedStarting(
        isBlocked: Boolean,
        isRequired: Boolean
    ): Boolean {
        return when {
            isBlocked -> false

            repository.ready ||
                    !isRequired -> false

            else -> !repository.execute()
        }
    }
}
