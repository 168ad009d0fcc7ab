/*
 * Hosts a Compose screen of one player's stats in one match. statsState starts as Loading and is
 * written by the load that onResume starts. The composable reads that same state object, so it
 * recomposes when a response arrives. The ranking card's action opens the player ranking content
 * through the navigator.
 */
package com.bradara.android.core.ui.player.matchstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.player.PlayerDetailsModel
import com.bradara.android.core.ui.player.PlayerStatsService
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * The player's statistics in one match, a tab of the player detail.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class PlayerMatchStatsFragment : Hilt_PlayerMatchStatsFragment() {

    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var matchId: String

    @Arg
    lateinit var playerDetails: PlayerDetailsModel

    /**
     * This state lives on the fragment instance, so a Success survives view recreation and is not
     * reloaded on the next resume.
     */
    private val statsState = mutableStateOf<ApiResponse<PlayerStatsDataModel>>(ApiResponse.Loading)

    /**
     * The position is mapped by enum name once per view creation; valueOf throws
     * IllegalArgumentException if a name has no match.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Both enums name the same four positions.
            val fieldPosition = playerDetails.fieldPosition?.let { FieldPositionGroup.FieldPosition.valueOf(it.name) }
            setContent {
                ProvideUefaTheme(themeProviderBase.theme) {
                    PlayerMatchStats(statsState, fieldPosition) {
                        navigator.openContent(CoreContent.Type.PLAYER_RANKING)
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Subscriptions end on pause; a screen that has its stats keeps them.
        if (statsState.value !is ApiResponse.Success) {
            // The subscription is kept in disposables. Every emitted response, whatever its kind,
            // replaces the state.
            disposables.add(
                PlayerStatsService.loadPlayerMatchStats(context, matchId, playerDetails.id)
                    .subscribe { response -> statsState.value = response }
            )
        }
    }
}
