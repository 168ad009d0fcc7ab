/*
 * Passes each game-play state, null included, to the match-day carousel adapter, then redraws
 * every row with notifyDataSetChanged so the bound items reflect it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState

internal class GamePlayStateHandler(
    private val fragment: MyTeamFragment
) : (GamePlayState?) -> Unit {
    override fun invoke(gamePlayState: GamePlayState?) {
        fragment.matchDayCarouselAdapter.setGamePlayState(gamePlayState)
        fragment.matchDayCarouselAdapter.notifyDataSetChanged()
    }
}
