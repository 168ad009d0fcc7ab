/*
 * Turns the sponsor bar part of a sponsor config into a plain value that the bar reads. from
 * copies the five fields across one for one, and as a data class, two bars built from equal
 * settings compare equal.
 */
package com.bradara.android.core.ui.view.sponsor

import com.bradara.android.core.component.data.sponsor.SponsorConfigDataModel

/**
 * The colours pass through from the config unchanged, as the ColorInt values the interface
 * declares.
 */
data class SponsorBarViewModelImpl(
    override val title: String,
    override val logoUrl: String,
    override val trackingName: String,
    override val titleColor: Int,
    override val backgroundColor: Int
) : SponsorBarViewModel {

    companion object {
        /**
         * Null when there is no sponsor config or it has no sponsor bar config.
         */
        @JvmStatic
        fun from(sponsorConfig: SponsorConfigDataModel?): SponsorBarViewModel? =
            sponsorConfig?.sponsorBarConfig?.let { config ->
                SponsorBarViewModelImpl(
                    config.title,
                    config.logoUrl,
                    config.trackingName,
                    config.titleColor,
                    config.backgroundColor
                )
            }
    }
}
