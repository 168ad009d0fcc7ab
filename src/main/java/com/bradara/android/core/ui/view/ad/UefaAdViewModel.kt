/*
 * Ad data read by UefaAdView.displayAd; targetingPos, sponsor and competitionCode become custom
 * targeting values.
 */
package com.bradara.android.core.ui.view.ad

import com.google.android.gms.ads.AdSize

interface UefaAdViewModel {
    val adUnitId: String
    val adSize: AdSize
    val targetingPos: String
    val sponsor: String?
    val competitionCode: String?
}
