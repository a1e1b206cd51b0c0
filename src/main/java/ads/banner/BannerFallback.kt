package ads.banner

interface BannerFallback {
    fun onRetry()
    fun onNext()
}
