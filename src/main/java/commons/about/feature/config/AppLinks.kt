package commons.about.feature.config

/** Addresses the about screens open. */
object AppLinks {
    const val howItWorksUrl = "https://links.example/how-it-works"
}
