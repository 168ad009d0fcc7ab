package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * A podcast in the feed: the content teaser of an article of the podcasts sub type. Its link,
 * cover and sponsorship tag are the item's web reference, image and first sponsor.
 */
open class PodcastTeaser : ContentTeaser() {
    val browserUrl: String?
        get() = webReference

    val backupCover: String?
        get() = imageUrl

    val sponsorshipTag: String?
        get() = sponsorId
}
