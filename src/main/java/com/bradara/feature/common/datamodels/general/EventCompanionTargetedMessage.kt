/*
 * Wraps one required list of region strings for Moshi-generated JSON.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCompanionTargetedMessage(val regions: List<String>)
