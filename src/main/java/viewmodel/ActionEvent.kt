package viewmodel

/** Requests of the progression type step. */
sealed class ActionEvent {
    object ShowRewardedAd : ActionEvent()
}
