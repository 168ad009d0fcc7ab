package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.rest.model.team.TeamComparisonTeaser
import com.squareup.moshi.JsonClass

/**
 * The match stats card of one match: like the lineup card, it names the match and its two teams,
 * all declared by TeamComparisonTeaser.
 */
@JsonClass(generateAdapter = true)
class MatchStatsTeaser : TeamComparisonTeaser()
