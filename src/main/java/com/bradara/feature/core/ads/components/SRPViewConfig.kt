package com.bradara.feature.core.ads.components

import com.bradara.feature.core.ads.models.Sponsor

/**
 * What the sponsor section (SRP) shows: the official sponsors above the national ones, each in up
 * to three rows of logos.
 */
data class SRPViewConfig(
    val official: SponsorViewConfig,
    val national: SponsorViewConfig,
) {
    enum class SRPSize {
        SMALL,
        BIG,
    }

    /**
     * How a single sponsor is laid out: its intro text beside the logo, or above it.
     */
    enum class PresentedByOrientation {
        HORIZONTAL,
        VERTICAL,
    }

    /**
     * The logos of one part of the section, in three rows.
     */
    data class SponsorViewConfig(
        val sponsors: Triple<List<Sponsor>, List<Sponsor>, List<Sponsor>>,
        val logoSize: SRPSize,
        val orientation: PresentedByOrientation,
    ) {
        /**
         * How many sponsors the part shows; 0 leaves the part out, 1 shows it as "presented by".
         */
        fun mode(): Int = sponsors.first.size + sponsors.second.size + sponsors.third.size
    }

    companion object {
        /**
         * Logos per row before a new row starts; what exceeds two full rows goes to the third.
         */
        private const val LOGOS_PER_ROW = 4

        /**
         * The section for [sponsors]: global and local sponsors are the official ones, national
         * sponsors the others; each keeps the order the service sent.
         */
        @JvmStatic
        fun fromSponsors(
            sponsors: List<Sponsor>,
            size: SRPSize,
            orientation: PresentedByOrientation,
        ): SRPViewConfig {
            val (national, official) = sponsors.partition { it.type == null || it.type == Sponsor.Type.NATIONAL }
            return SRPViewConfig(
                official = SponsorViewConfig(rows(official), size, orientation),
                national = SponsorViewConfig(rows(national), size, orientation),
            )
        }

        private fun rows(sponsors: List<Sponsor>): Triple<List<Sponsor>, List<Sponsor>, List<Sponsor>> =
            Triple(
                sponsors.take(LOGOS_PER_ROW),
                sponsors.drop(LOGOS_PER_ROW).take(LOGOS_PER_ROW),
                sponsors.drop(2 * LOGOS_PER_ROW),
            )
    }
}
