/*
 * JSON-readable lineup teaser that adds nothing to TeamComparisonTeaser.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.rest.model.team.TeamComparisonTeaser
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LineupTeaser: TeamComparisonTeaser()
