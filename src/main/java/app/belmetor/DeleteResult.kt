/*
 * Delete outcomes: idle, success, or an error holding its exception.
 */
package app.belmetor

sealed interface DeleteResult {
    data class Error(val exception: Exception) : DeleteResult
    object DeleteResultIdle : DeleteResult
    object DeleteResultSuccess : DeleteResult
}
