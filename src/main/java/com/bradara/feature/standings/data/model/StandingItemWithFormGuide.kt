/*
 * Groups a standing row with its team's form guide and live score, either of which may be absent
 * as null.
 */
package com.bradara.feature.standings.data.model

import com.bradara.features.datacard.data.formguide.model.TeamFormGuideModel

data class StandingItemWithFormGuide(
    val standingItem: StandingItem,
    val teamFormGuideModel: TeamFormGuideModel?,
    val liveScore: StandingLiveScore?
)
