package adconfig

/**
 * How an ad's unit ids are given. Standard strategies carry the ids themselves (one id for Basic,
 * no/mid/high floor ids for Extended, and an open-bidding id with its activation key for
 * OpenBidding); Other strategies carry none.
 */
sealed class AdStrategy {

    /**
     * Whether the ad is loaded ahead of its first show.
     */
    abstract fun isEnabled(): Boolean

    sealed class Standard : AdStrategy() {

        class Basic(
            val adUnitId: String,
            val frequencyDelaySeconds: Int = 0
        ) : Standard() {
            val id: String get() = adUnitId

            override fun isEnabled() = true
        }

        class Extended(
            val adUnitId: String,
            val groupName: String,
            val groupIndexName: String,
            val includeLoadButton: Boolean = true
        ) : Standard() {
            val noFloorId: String get() = adUnitId
            val midFloorId: String get() = groupName
            val highFloorId: String get() = groupIndexName

            override fun isEnabled() = includeLoadButton
        }

        class OpenBidding(
            val adUnitId: String,
            val groupName: String,
            val adjustedGroupName: String,
            val groupIndexName: String,
            val openBiddingActivationRemoteKey: String?,
            val loadAllAdsOnLoadButtonClick: Boolean = true
        ) : Standard() {
            val noFloorId: String get() = adUnitId
            val midFloorId: String get() = groupName
            val highFloorId: String get() = adjustedGroupName
            val openBiddingId: String get() = groupIndexName
            val openBiddingActivationKey: String get() = openBiddingActivationRemoteKey.orEmpty()

            override fun isEnabled() = loadAllAdsOnLoadButtonClick
        }
    }

    sealed class Other : AdStrategy() {
        override fun isEnabled() = false

        object Simple : Other()
        object Plain : Other()
        object None : Other()
    }
}
