package com.garbetec.irinterstitial.data.services.ads.banners.nativead

import com.garbetec.irinterstitial.commons.IRAdsException

// Raised while populating the native ad view.
class AbsNativeAdPopulateNativeAdView3_1 : IRAdsException()
