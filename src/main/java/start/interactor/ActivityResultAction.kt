/*
 * Four outcomes that resolveActivityResult maps request and result codes into.
 */
package start.interactor

sealed interface ActivityResultAction {
    object Ignored : ActivityResultAction

    object Failed : ActivityResultAction

    object Cancelled : ActivityResultAction

    object Succeeded : ActivityResultAction
}
