/*
 * Binds the sponsor header banner from the sponsor held in the shared view model: logo image,
 * intro text, a click listener forwarding the sponsor link to the view model, and an impression
 * event.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import android.graphics.Bitmap
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutBannerPlayStationBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage

fun UclfantasyLayoutBannerPlayStationBinding.loadPS5(
    viewModel: SharedSponsorViewModel,
    track: Track,
    trackConstant: TrackConstant,
) {
    // The value is read once, so later sponsor updates need another call, and a null sponsor
    // leaves the banner unbound and untracked.
    viewModel.sponsor.value?.let { sponsor ->
        Logger.i("SPONSOR:", "$sponsor")
        loadImage(ivPlayStationLogo, sponsor.imageUrl) {
            allowHardware(false)
            bitmapConfig(Bitmap.Config.ARGB_8888)
        }
        tvLabelPresentedBy.text = sponsor.introText
        root.setOnClickListener {
            viewModel.emitSponsorClickEvent(sponsor.hyperLink)
        }
        // The impression is tracked on every call that finds a sponsor.
        track.trackSponsorBannerImpression(GamingHubTracking.BannerCreativeSlot.Header, trackConstant)
    }
}
