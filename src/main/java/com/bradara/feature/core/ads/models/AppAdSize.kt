package com.bradara.feature.core.ads.models

import com.google.android.gms.ads.AdSize

/**
 * The banner sizes the app shows, with the ad server size each stands for.
 */
enum class AppAdSize(val adSize: AdSize) {
    BANNER(AdSize.BANNER),
}
