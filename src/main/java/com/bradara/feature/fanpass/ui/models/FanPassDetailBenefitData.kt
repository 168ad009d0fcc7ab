/*
 * Describes one benefit in detail; validity may be null.
 */
package com.bradara.feature.fanpass.ui.models

data class FanPassDetailBenefitData(
    val title: String,
    val titleEng: String,
    val validity: List<Validity>?,
    val articleTag: String,
    val isExtraBenefit: Boolean,
    val campaignUrl: String?,
) {

    /**
     * Each validity field may be null independently.
     */
    data class Validity(
        val location: String?,
        val fromDate: String?,
        val toDate: String?,
        val validFor: String?
    )
}
