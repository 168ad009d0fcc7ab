/*
 * Builds the top-performer overview card from a gamer card. It picks the starter with the most
 * overall points, counting a captain's points twice. It then shows that player's live points if
 * present, otherwise their overall points, again doubled for a captain. Translated labels come
 * from the store.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.overview

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPtsTransKey

object GamerCardToTopPerformerCard {

    /**
     * Picks the highest-scoring starter; a captain's points count double.
     */
    private fun getTopPerformer(list: List<PlayerDetail>?): PlayerDetail? {
        // Starters have bench position 0. A null or empty list gives null, and on a tie
        // maxByOrNull keeps the first player.
        return list?.filter { it.benchposition == 0 }?.let { starters ->
            starters.maxByOrNull { (if (it.iscaptain == 1) 2 else 1) * (it.overallpoints ?: 0) }
        }
    }

    fun build(
        gamerCard: GamerCard,
        points: LivePlayerPoints?,
        store: Store,
    ): Card.TopPerformerCard {
        val top = getTopPerformer(gamerCard.playerDetails)
        // Live totals are keyed by the player id as a string.
        val livePoints = points?.totalPoints?.get(top?.playerid.toString())
        val base = livePoints ?: (top?.overallpoints ?: 0)
        val isCaptain = top?.iscaptain == 1
        // Ranking uses overall points, but the shown value prefers live points; a captain with 6
        // live points shows 12.
        val displayPoints = if (isCaptain) base * 2 else base
        return Card.TopPerformerCard(
            gamerCardPlayerDetail = top,
            livePoints = displayPoints,
            matchDay = gamerCard.matchDay ?: 1,
            yourTeam = store.getTranslation("yourTeam"),
            topPerformer = store.getTranslation("topPerformer"),
            viewTeam = store.getTranslation("viewTeam"),
            ptsCalcInProgg = store.getTranslation("ptsCalcInProgg"),
            inProg = store.getTranslation("inProg"),
            ptsCount = store.getTranslation(getPtsTransKey(displayPoints)),
            noplayerinplaytoday = store.getTranslation("noplayerinplaytoday"),
            utCode = gamerCard.utCode,
        )
    }
}
