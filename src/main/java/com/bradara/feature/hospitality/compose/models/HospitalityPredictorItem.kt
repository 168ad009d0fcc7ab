/*
 * HospitalityItem variant keyed by a match id held as a String.
 */
package com.bradara.feature.hospitality.compose.models

data class HospitalityPredictorItem(val matchId: String): HospitalityItem()
