/*
 * Attaches fetched player-status data to injuries teasers and drops the teasers that got none.
 * Each input element must be a Pair whose first value is itself a Pair of two lists and whose
 * second value is an InjuriesTeaser; any other shape throws ClassCastException.
 */
package com.bradara.ucl.rest

import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs

class SuspensionsAndInjuriesPairFilter(
        private val pairs :MutableList <Any?>
) : (List<Any?>) -> (MutableList<Any?>)
{
    /**
     * The result is the list given to the constructor, changed in place, not the input list. A
     * teaser is removed from it by equality, and removing one that is absent changes nothing.
     */
    override fun invoke(list: List<Any?>): MutableList<Any?> {

        list.forEach { it ->
            val pair = it as Pair<*, *>
            val secondPair = pair.first as Pair<*, *>
            val injuriesTeaser = pair.second as InjuriesTeaser
            val homeTeam = injuriesTeaser.homeTeam
            val awayTeam = injuriesTeaser.awayTeam
            val matchId = injuriesTeaser.matchId
            val injuriesHolder = if (secondPair.first != null && secondPair.second != null) {
                val homeTeamArgs = homeTeam.toTeamDetailArgs()
                val awayTeamArgs = awayTeam.toTeamDetailArgs()
                val homeSuspensions = secondPair.first as List<Nothing>? ?: return@forEach
                val homeInjuries = secondPair.second as List<Nothing>
                InjuriesHolderImpl.create(matchId, homeTeamArgs, awayTeamArgs, homeSuspensions, homeInjuries, true, true)
            } else {
                null
            }

            // Teasers without complete data are dropped from the feed
            if (injuriesHolder != null) {
                injuriesTeaser.run { this.injuriesHolder = injuriesHolder }
            } else {
                pairs.remove(injuriesTeaser)
            }
        }
        return pairs
    }
}
