/*
 * Takes a pair of home and away injured-player lists, builds an injuries holder for the teaser's
 * match and stores it on the teaser. It returns the feed item wrapped as a success whether or not
 * a holder was built.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs

class InjuriesHolderMapper(
    private val teaser: InjuriesTeaser,
    private val feedItem: FeedItemTeaser
) : (Pair<*, *>) -> Any {
    override operator fun invoke(pairHomeAwayInjuredPlayers: Pair<*, *>): Any {
        // If either side of the pair is null, nothing is built and the teaser keeps its existing
        // injuriesHolder. The same happens when create returns null.
        if (pairHomeAwayInjuredPlayers.first != null && pairHomeAwayInjuredPlayers.second != null) {
            val holder = InjuriesHolderImpl.create(
                teaser.matchId,
                teaser.homeTeam.toTeamDetailArgs(),
                teaser.awayTeam.toTeamDetailArgs(),
                pairHomeAwayInjuredPlayers.first as List<StatusPlayerTeaser>,
                pairHomeAwayInjuredPlayers.second as List<StatusPlayerTeaser>,
                hasSquad = true,
                isActive = true
            )

            if (holder != null) {
                teaser.injuriesHolder = holder
            }
        }

        return ResultWrapper<FeedItemTeaser>(feedItem)
    }
}
