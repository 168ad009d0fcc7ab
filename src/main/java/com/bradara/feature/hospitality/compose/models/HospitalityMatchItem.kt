/*
 * Wraps a MatchItem so it can appear as a HospitalityItem entry.
 */
package com.bradara.feature.hospitality.compose.models

import com.bradara.feature.match.ui.match.data.MatchItem

data class HospitalityMatchItem(val matchItem: MatchItem) : HospitalityItem()
