/*
 * Immutable value holder for an ad slot's size, unit id, targeting position, and optional
 * competition code and sponsor.
 */
package com.bradara.android.core.ui.view.ad

import com.google.android.gms.ads.AdSize

data class UefaAdViewModelImpl(
    override val adSize: AdSize,
    override val adUnitId: String,
    override val targetingPos: String,
    override val competitionCode: String?,
    override val sponsor: String?,
) : UefaAdViewModel {

    companion object {
        /**
         * Banner shortcut that uses AdSize.BANNER and leaves competition code and sponsor null.
         */
        @JvmStatic
        fun forBanner(adUnitId: String, targetingPos: String): UefaAdViewModel =
            UefaAdViewModelImpl(AdSize.BANNER, adUnitId, targetingPos, null, null)
    }
}
