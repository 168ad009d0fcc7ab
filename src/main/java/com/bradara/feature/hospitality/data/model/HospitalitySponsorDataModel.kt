package com.bradara.feature.hospitality.data.model

import kotlinx.serialization.Serializable

/**
 * The hospitality sponsor a guest registered with: its name, tracking name, logo and colours, and
 * whether its passes may bring guests.
 */
@Serializable
data class HospitalitySponsorDataModel(
    val id: String,
    val canHaveGuests: Boolean = true,
    val title: String,
    val trackingName: String,
    val logoUrl: String,
    val titleColor: Int,
    val backgroundColor: Int,
)
