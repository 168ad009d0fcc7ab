package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.match.api.model.Match

/**
 * A match card's teaser: the match as the match API gives it.
 */
class MatchV2Teaser(val match: Match) : BaseTeaser()
