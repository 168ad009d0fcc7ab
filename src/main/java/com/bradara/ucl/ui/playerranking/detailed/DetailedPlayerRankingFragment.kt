/*
 * Hosts the detailed player-ranking Compose screen in a fragment, for the ranking type passed as a
 * fragment argument. The argument is injected in onCreate, before the screen composes, and the
 * screen gets no preloaded data. Tapping a player opens player detail with the competition-season
 * rows of that card. Back navigation pops the navigator's back stack.
 */
package com.bradara.ucl.ui.playerranking.detailed

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.playerranking.screens.detailed.DetailedPlayerRankingScreen
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class DetailedPlayerRankingFragment : Hilt_DetailedPlayerRankingFragment() {
    /**
     * This is set only by the argument injection in onCreate, and reading it before then throws
     * because it is lateinit.
     */
    @Arg
    lateinit var playerRankingType: CustomPlayerRankingType

    override fun showsToolbar() = true

    @Composable
    override fun ScreenComponent() {
        DetailedPlayerRankingScreen(
            data = null,
            playerRankingType = playerRankingType,
            onClickPlayer = { playerId, data ->
                UefaCoreConfiguration.get().openers.playerDetailOpener.openPlayerDetailForTeam(
                    playerId,
                    data.orEmpty().filterIsInstance<PlayerCardData.CompSeasonData>().map {
                        // Each entry becomes one PlayerDetailParams in the same order, always with
                        // a null phase.
                        PlayerDetailParams(
                            competitionId = it.competitionId,
                            seasonId = it.season,
                            phase = null
                        )
                    }
                )
            },
            onBackPressed = navigator::popBackStack
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DetailedPlayerRankingFragmentBuilder.injectArguments(this)
    }
}
