package viewmodel

/** Outcome of keeping the reward that unlocks the constant option. */
sealed class UnlockResult {
    object Success : UnlockResult()
    class Failure(val error: Exception) : UnlockResult()
}
