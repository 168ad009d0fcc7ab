/*
 * Hosts a Compose screen of a player's current-season stats in one competition, split by phase.
 * onCreateView resolves the player's position and the competition's logo once, then passes them to
 * the PlayerSeasonStats composable together with statsState. onResume loads the stats and writes
 * Success or Error into that state, which triggers recomposition. The ranking card's action opens
 * the player ranking content.
 */
package com.bradara.android.core.ui.player.seasonstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.player.PlayerDetailsModel
import com.bradara.android.core.ui.player.PlayerStatsService
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.stats.common.models.Actor
import com.bradara.feature.stats.common.models.Type
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The player's statistics of the current season in the competition, phase by phase, a tab of the
 * player detail.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class PlayerSeasonStatsFragment : Hilt_PlayerSeasonStatsFragment() {

    /**
     * Resolves the competition logo resource for a set of theme identifiers.
     */
    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>

    /**
     * Supplies the theme identifiers for a competition id.
     */
    @Inject
    lateinit var competitionThemeProvider: ThemeProvider

    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var playerDetails: PlayerDetailsModel

    /**
     * A map keyed by competition id, with each competition's phase stats as the value. It starts
     * as Loading, and once it becomes Success, resuming does not reload it.
     */
    private val statsState =
        mutableStateOf<ApiResponse<Map<String, List<PlayerSeasonPhaseStatistics>>>>(ApiResponse.Loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Both enums name the same four positions.
            val fieldPosition = playerDetails.fieldPosition?.let { FieldPositionGroup.FieldPosition.valueOf(it.name) }
            // The same identifiers first pick the resource set and then the logo within that set.
            val themeIdentifiers = competitionThemeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId)
            // A one-entry map, so only this fragment's competition gets a logo.
            val competitionLogos = mapOf(
                competitionId to uiResource.forThemeIdentifier(themeIdentifiers).competitionLogoId(themeIdentifiers)
            )
            setContent {
                ProvideUefaTheme(themeProviderBase.theme) {
                    // The state object itself is passed, not its current value, so the composable
                    // sees later writes.
                    PlayerSeasonStats(fieldPosition, competitionLogos, statsState) {
                        navigator.openContent(CoreContent.Type.PLAYER_RANKING)
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Subscriptions end on pause; a screen that has its stats keeps them.
        if (statsState.value !is ApiResponse.Success) {
            // Requests this single competition's qualifying and tournament phases for the
            // configured current season. Only stat types whose actors include PLAYER are
            // requested, passed by enum name. Success and error both replace the state.
            disposables.add(
                PlayerStatsService.loadPlayerSeasonStats(
                    requireContext(),
                    listOf(competitionId),
                    listOf(CompetitionPhaseModel.QUALIFYING.name, CompetitionPhaseModel.TOURNAMENT.name),
                    UefaCoreConfiguration.get().currentSeason,
                    playerDetails.id,
                    Type.values().filter { it.actors.contains(Actor.PLAYER) }.map { it.name }
                ).subscribe(
                    { stats -> statsState.value = ApiResponse.success(stats) },
                    { error -> statsState.value = ApiResponse.error(error) }
                )
            )
        }
    }
}
