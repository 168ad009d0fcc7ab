package com.bradara.android.core.tmp

import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.features.datacard.components.HeadToHeadViewModel

/**
 * Temporary copy of a [HeadToHeadTeaser] that carries a [HeadToHeadViewModel] instance.
 */
class TmpHeadToHeadTeaserWrapper(oldTeaser: HeadToHeadTeaser) :
    HeadToHeadTeaser(oldTeaser.matchId, oldTeaser.homeTeam, oldTeaser.awayTeam) {
    /**
     * Transient, so it is skipped on serialization; only the match id and both teams carry over
     * from the wrapped teaser.
     */
    @Transient
    var headToHeadViewModel: HeadToHeadViewModel? = null
}
