/*
 * Maps a feed item whose teaser must be an InjuriesTeaser (otherwise ClassCastException) to a
 * player-status request for that match and both team ids. The request is chained through h and
 * then d, with an inner mapper that holds the teaser.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ApiClient
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser

object SuspensionsAndInjuriesTeaserMapper : (FeedItemTeaser) -> Any {
    override fun invoke(feedItemTeaser: FeedItemTeaser): Any {
        val injuriesTeaser = feedItemTeaser.teaser as InjuriesTeaser
        val homeTeam = injuriesTeaser.homeTeam
        val awayTeam = injuriesTeaser.awayTeam
        val matchId = injuriesTeaser.matchId
        return ApiClient.getInstance().playerStatus.loadInjuredOrSuspendedPlayers(matchId, homeTeam.id, awayTeam.id)
                .h()
                .d(SuspensionsAndInjuriesInnerMapper(injuriesTeaser))
    }
}
