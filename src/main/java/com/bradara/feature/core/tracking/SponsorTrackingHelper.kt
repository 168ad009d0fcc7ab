/*
 * Reports sponsor creative impressions through GlobalTrackerHelper. Every entry point ends in
 * trackSponsorItemView, which sends two events for each sponsor. The first is view_item, with a
 * promotions list holding one entry, and the second is view_promotion, with the same values as
 * flat fields. The id sent with both is built by buildItemId from the sponsor, creative and slot
 * names joined by hyphens.
 */
package com.bradara.feature.core.tracking

import android.os.Bundle
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object SponsorTrackingHelper {

    fun trackExclusiveSectionHeader(sponsorName: String) {
        // Example: sponsor "brandx" gives item id "brandx-exclusive-section-header".
        trackSponsorCreative(sponsorName, "exclusive-section", "header")
    }

    fun trackSponsorCreative(
        sponsorName: String,
        creativeName: String,
        creativeSlot: String
    ) {
        val itemId = buildItemId(sponsorName, creativeName, creativeSlot)

        trackSponsorItemView(itemId, sponsorName, creativeName, creativeSlot)
    }

    /**
     * This method should be called only if building a list with sponsors for the same creative name + creative slot
     */
    fun trackSponsorCreatives(creativeName: String, creativeSlot: String, sponsorNames: ArrayList<String>) {
        // An empty list sends no events; each name sends two, so three sponsors give six events.
        sponsorNames.forEach { sponsorName ->
            trackSponsorCreative(sponsorName, creativeName, creativeSlot)
        }
    }

    fun trackSponsorItemView(
        id: String,
        name: String,
        creativeName: String,
        creativeSlot: String
    ) {
        // The list entry uses item_id and item_name, while the view_promotion bundle below carries
        // the same values as promotion_id and promotion_name.
        val shoppingAd = Bundle().apply {
            putString("item_id", id)
            putString("item_name", name)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        val promotions = arrayListOf(shoppingAd)

        val viewItemBundle = Bundle().apply {
            putParcelableArrayList("promotions", promotions)
        }
        GlobalTrackerHelper.trackEvent(viewItemBundle, "view_item")

        val viewPromotionBundle = Bundle().apply {
            putString("promotion_id", id)
            putString("promotion_name", name)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        GlobalTrackerHelper.trackEvent(viewPromotionBundle, "view_promotion")
    }

    fun buildItemId(sponsorName: String, creativeName: String, creativeSlot: String) =
        "$sponsorName-$creativeName-$creativeSlot"
}
